/*
 * Supplies the grid's cell content: for a given index it shows the option at that position as a
 * SelectableArtOption that reports taps to onSelect. It holds the list and callback it was built
 * with.
 */
package ru.calvovel.android.recommendationssurvey.presentation.ui

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import app.di.callComposable
import ru.calvovel.android.recommendationssurvey.presentation.models.SurveyArtOptionListItem

// Renders the grid cell for the option at the given index.
class SurveyArtOptionsStepSurveyArtOptionsStepLambdaInlinedItemsDefaultClosure0x0x5(
    private val options: List<SurveyArtOptionListItem>,
    private val onSelect: (Long) -> Unit
) : Function4<LazyGridItemScope, Int, Composer, Int, Unit> {

    /**
     * Index must be within options, or the list lookup throws IndexOutOfBoundsException.
     */
    override fun invoke(
        scope: LazyGridItemScope,
        index: Int,
        composer: Composer,
        changed: Int,
    ) = callComposable(composer, 0) {
        // Passing onSelect directly means a tap reports the option's id.
        SelectableArtOption(
            item = options[index],
            onclick = onSelect
        )
    }
}
