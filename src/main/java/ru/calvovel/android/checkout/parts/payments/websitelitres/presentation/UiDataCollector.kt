/*
 * Turns each payment process state into UiData and forwards it to a downstream collector, in the
 * order the states arrive.
 */
package ru.calvovel.android.checkout.parts.payments.websitelitres.presentation

import kotlinx.coroutines.flow.FlowCollector
import ru.calvovel.android.checkout.parts.payments.websitelitres.models.WebSiteLitresPaymentState

class UiDataCollector(
    private val downstream: FlowCollector<WebSiteLitresViewModel.UiData>,
    private val model: WebSiteLitresViewModel
) : FlowCollector<WebSiteLitresPaymentState.Process> {
    override suspend fun emit(value: WebSiteLitresPaymentState.Process) {
        // Only the display state goes through the view model's mapToUiState. The checkout item is
        // copied straight from the state's checkout sum.
        val uiData = WebSiteLitresViewModel.UiData(
            state = model.mapToUiState(value),
            checkoutItem = value.checkoutSum.checkoutItem
        )
        // This suspends until the downstream has handled the value, so a slow consumer holds back
        // the upstream.
        downstream.emit(uiData)
    }
}
