/*
 * Hides the unfreeze bottom sheet when invoked as a plain function, then notifies onCloseClick.
 */
package ru.calvovel.android.subsciption.unfreeze.presentation

import androidx.compose.material3.SheetState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class UnfreezeSubscriptionSheetDismiss(
    private val scope: CoroutineScope,
    private val sheetState: SheetState,
    private val callbacks: UnfreezeSubscriptionCallbacks,
) : () -> Unit {
    override fun invoke() {
        // Runs onCloseClick once the hide job ends, whether it finished or was cancelled.
        scope.launch { sheetState.hide() }.invokeOnCompletion { callbacks.onCloseClick() }
    }
}
