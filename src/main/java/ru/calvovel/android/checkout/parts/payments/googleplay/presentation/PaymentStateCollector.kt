/*
 * Turns each payment state from a flow into the view model's current UI action, so collecting a
 * payment state flow with this collector drives the billing screen's progress and close behaviour.
 */
package ru.calvovel.android.checkout.parts.payments.googleplay.presentation

import kotlinx.coroutines.flow.FlowCollector
import ru.calvovel.android.checkout.parts.payments.googleplay.domain.models.GooglePlayPaymentState
import ru.calvovel.android.checkout.parts.payments.googleplay.presentation.GoogleBillingViewModel.UiAction

// Maps payment states to UI actions of the view model
class PaymentStateCollector(
    private val viewModel: GoogleBillingViewModel
) : FlowCollector<GooglePlayPaymentState> {
    override suspend fun emit(value: GooglePlayPaymentState) {
        viewModel.actionState.value = when(value) {
            // None writes null, which clears whatever action an earlier state had set.
            GooglePlayPaymentState.None -> null
            is GooglePlayPaymentState.Progress -> UiAction.ShowProgress
            is GooglePlayPaymentState.Terminal -> UiAction.ClosePayment
        }
    }
}
