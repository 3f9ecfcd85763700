/*
 * Turns a back navigation into a payment message chosen by the current screen state.
 */
package ru.calvovel.android.checkout.core.presentation.compose.payment.phone.viewmodel

import kotlinx.coroutines.CoroutineScope
import ru.calvovel.android.checkout.parts.payments.mobile.domain.model.MobilePaymentMsg

class PurchasePhonePaymentViewModelOnNavBackClickClosure(
    private val viewModel: PurchasePhonePaymentViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // The state is read once when this runs, so a state emitted afterwards does not change
        // which message is sent.
        when (viewModel.mutableUiState.value) {
            is PurchasePhonePaymentUiState.Loading,
            is PurchasePhonePaymentUiState.InputPhoneNumber,
            is PurchasePhonePaymentUiState.Error -> {
                // Loading, phone entry and error states all cancel the whole payment.
                viewModel.paymentStateHandler.handle(MobilePaymentMsg.Process.Presentation.CancelPayment)
            }

            is PurchasePhonePaymentUiState.InputOtp -> {
                // From the code entry step, back returns to changing the phone number instead of
                // cancelling.
                viewModel.paymentStateHandler.handle(MobilePaymentMsg.Process.Presentation.ChangePhoneNumber)
            }
        }
    }
}
