/*
 * Shows the art options as a vertically scrolling lazy grid of fixed 96 dp columns, centred with
 * 16 dp gaps. The number of columns depends on the width available. Each cell is drawn by an
 * item-content object that looks up the option by index and hands it, together with onClick, to
 * SelectableArtOption.
 */
package ru.calvovel.android.recommendationssurvey.presentation.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import kotlinx.collections.immutable.PersistentList
import ru.calvovel.android.recommendationssurvey.presentation.models.SurveyArtOptionListItem
import ru.calvovel.android.recommendationssurvey.presentation.models.SurveyStep
import app.di.typed

/**
 * The default state is remembered across recompositions. Passing your own lets a caller observe or
 * control scrolling.
 */
@Composable
fun SurveyArtOptionsStep(
    modifier: Modifier = Modifier,
    step: SurveyStep,
    items: PersistentList<SurveyArtOptionListItem>,
    onClick: (Long) -> Unit,
    state: LazyGridState = rememberLazyGridState(),
) {
    // FixedSize fits as many 96 dp columns as the width allows. At 360 dp, three columns need 3×96
    // + 2×16 = 320 and four would need 432, so three fit and the leftover space is centred. The
    // top and bottom padding scroll with the content.
    LazyVerticalGrid(
        modifier = modifier,
        columns = GridCells.FixedSize(96.dp),
        state = state,
        contentPadding = PaddingValues(top = 56.dp, bottom = 84.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalArrangement = Arrangement.spacedBy(16.dp, Alignment.CenterHorizontally)
    ) {
        // No key is given, so cells are tracked by position. The content type is null for every
        // item, so all cells share one type.
        items(
            count = items.size,
            contentType = SurveyArtOptionsStepSurveyArtOptionsStepLambdaInlinedItemsDefaultClosure0x0x4(
                contentTypeOf = SurveyArtOptionsStepSurveyArtOptionsStepLambdaInlinedItemsDefaultClosure0x0x1,
                items = items
            ),
            itemContent = SurveyArtOptionsStepSurveyArtOptionsStepLambdaInlinedItemsDefaultClosure0x0x5(
                options = items,
                onSelect = onClick
            ).typed()
        )
    }
}
