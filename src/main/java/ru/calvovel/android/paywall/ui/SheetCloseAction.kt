/*
 * Callable that hides the sheet in a coroutine, then reports dismissal.
 */
package ru.calvovel.android.paywall.ui

import androidx.compose.material3.SheetState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class SheetCloseAction(
    private val scope: CoroutineScope,
    private val sheetState: SheetState,
    private val callbacks: PaywallCallbacks,
) : () -> Unit {
    override fun invoke() {
        scope.launch {
            sheetState.hide()
        }.invokeOnCompletion {
            // Runs however the hide job ends, cancellation included, so dismissal is still
            // reported if hiding is interrupted.
            callbacks.onDismiss()
        }
    }
}
