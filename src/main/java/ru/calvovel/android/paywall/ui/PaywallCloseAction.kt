/*
 * Launches a coroutine that works on the sheet state, then signals the paywall callbacks once that
 * job finishes.
 */
package ru.calvovel.android.paywall.ui

import androidx.compose.material3.SheetState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.lambdas2.DispatchFunction1
import app.di.typed

class PaywallCloseAction(
    val scope: CoroutineScope,
    val sheetState: SheetState,
    val paywallCallbacks: PaywallCallbacks
) : Function0<Unit> {
    override fun invoke() {
        // The completion handler runs whether the launched job completes normally, fails or is
        // cancelled.
        scope.launch(block = PaywallViewPaywallCloseButtonClosure1x1x1x1(sheetState))
            .invokeOnCompletion(handler = DispatchFunction1(paywallCallbacks, 6).typed())
    }
}
