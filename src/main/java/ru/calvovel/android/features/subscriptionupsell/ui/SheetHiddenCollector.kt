/*
 * Reacts only to the sheet reaching Hidden, and ignores every other sheet value. If the screen
 * started expanded, hiding counts as a close click. Otherwise the sheet is brought back to partial
 * expansion and the view model is marked as shown.
 */
package ru.calvovel.android.features.subscriptionupsell.ui

import androidx.compose.material3.BottomSheetScaffoldState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetValue
import androidx.compose.runtime.State
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterial3Api::class)
class SheetHiddenCollector(
    private val isInitiallyExpanded: State<Boolean>,
    private val callbacks: SubscriptionUpsellCallbacks,
    private val scope: CoroutineScope,
    private val sheetState: BottomSheetScaffoldState,
    private val viewModel: SubscriptionUpsellViewModel
) : FlowCollector<SheetValue> {
    override suspend fun emit(value: SheetValue) {
        if (value == SheetValue.Hidden) {
            if (isInitiallyExpanded.value) {
                callbacks.onCloseClick()
            } else {
                // Launched rather than awaited, so emit returns at once and collection is not held
                // up by the 300 ms wait or by the expand animation.
                scope.launch {
                    delay(300L)
                    // Only after partialExpand returns is setShown called.
                    sheetState.bottomSheetState.partialExpand()
                    viewModel.setShown()
                }
            }
        }
    }
}
