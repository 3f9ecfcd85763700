package ru.calvovel.android.recommendationssurvey.presentation.ui

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope

// Maps an item index to the span of the item at that position.
class SurveyArtOptionsStepSurveyArtOptionsStepLambdaInlinedItemsDefaultClosure0x0x3(
    private val span: (LazyGridItemSpanScope, Any?) -> GridItemSpan,
    private val items: List<Any?>
) : (LazyGridItemSpanScope, Int) -> GridItemSpan {
    /**
     * The index is resolved to its item before span is called, so span decides the width from the
     * item and the scope. The index must be within items.
     */
    override fun invoke(scope: LazyGridItemSpanScope, index: Int): GridItemSpan {
        val item = items[index]
        return span(scope, item)
    }
}
