package ru.calvovel.android.recommendationssurvey.presentation.ui

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import ru.calvovel.android.recommendationssurvey.presentation.models.SurveyArtOptionListItem

// Renders the grid cell for the option at the given index.
class SurveyArtOptionsStepSurveyArtOptionsStepLambdaInlinedItemsDefaultClosure0x0x5(
    private val options: List<SurveyArtOptionListItem>,
    private val onSelect: (Long) -> Unit
) : @Composable (LazyGridItemScope, Int) -> Unit {

    /**
     * Every cell renders options[index] and passes onSelect through unchanged, so a tap reports
     * the option's id. The scope argument is not used.
     */
    @Composable
    override fun invoke(
        scope: LazyGridItemScope,
        index: Int
    ) {
        SelectableArtOption(
            item = options[index],
            onclick = onSelect
        )
    }
}
