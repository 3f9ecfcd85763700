/*
 * Wraps the next-book upsell view model as a composable lambda taking a ColumnScope, so an
 * instance can be passed wherever sheet content is expected; invoking it renders the upsell
 * layout.
 */
package ru.calvovel.android.reader.upsale.compose.nextbook

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable

internal class NextBookInSeriesSheetContent(
    private val viewModel: NextBookInSeriesUpsellViewModel,
    private val onDismiss: () -> Unit,
    private val sheetState: SheetState,
) : @Composable (ColumnScope) -> Unit {
    @Composable
    override fun invoke(scope: ColumnScope) {
        // Dismissal goes to the caller's callback and buy clicks go straight to the view model.
        NextBookInSeriesUpsellScreenLayout(
            contentBlock = viewModel.contentBlock,
            homeTabResponse = viewModel.homeTabBlocks,
            onDismissRequest = onDismiss,
            sheetState = sheetState,
            onBuyClicked = viewModel::onBuyClicked,
        )
    }
}
