/*
 * Handles the continue action on the code entry step. It first switches the input section to
 * loading, then passes the typed code to the payment state handler as a user-entered-code message.
 */
package ru.calvovel.android.checkout.core.presentation.compose.payment.phone.viewmodel

import kotlinx.coroutines.CoroutineScope
import ru.calvovel.android.checkout.core.presentation.compose.payment.phone.model.InputSectionUiState
import ru.calvovel.android.checkout.core.presentation.compose.payment.phone.model.PhonePaymentSectionUiModel
import ru.calvovel.android.checkout.parts.payments.mobile.domain.model.MobilePaymentMsg

class PurchasePhonePaymentViewModelOnContinueToCheckOtpClickClosure1x1(
    private val viewModel: PurchasePhonePaymentViewModel,
    private val inputSection: PhonePaymentSectionUiModel.InputOtp
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Show the loading state before sending the entered code
        viewModel.updateInputSection(InputSectionUiState.LOADING)

        // The code is sent exactly as held in inputSection.value, with no trimming or length check
        // here, and nothing here resets the loading state set above.
        viewModel.paymentStateHandler.handle(MobilePaymentMsg.Process.Presentation.UserEnteredCode(inputSection.value))
    }
}
