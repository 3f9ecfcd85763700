/*
 * Handles a request for a new code: the input section is switched to loading, then a code request
 * message goes to the payment state handler.
 */
package ru.calvovel.android.checkout.core.presentation.compose.payment.phone.viewmodel

import kotlinx.coroutines.CoroutineScope
import ru.calvovel.android.checkout.core.presentation.compose.payment.phone.model.InputSectionUiState
import ru.calvovel.android.checkout.parts.payments.mobile.domain.model.MobilePaymentMsg

class PurchasePhonePaymentViewModelOnResendOtpClickClosure(
    private val viewModel: PurchasePhonePaymentViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Show the loading state before requesting a new code
        viewModel.updateInputSection(InputSectionUiState.LOADING)

        // The message carries no data, and nothing here resets the loading state set above.
        viewModel.paymentStateHandler.handle(MobilePaymentMsg.Process.Presentation.RequestCode)
    }
}
