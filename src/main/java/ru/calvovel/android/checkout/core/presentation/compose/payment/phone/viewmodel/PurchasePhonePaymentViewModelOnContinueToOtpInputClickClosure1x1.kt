/*
 * Handles the continue action on the phone number step. It sets the input section to loading, then
 * passes the number and the user's save choice to the payment state handler in one message.
 */
package ru.calvovel.android.checkout.core.presentation.compose.payment.phone.viewmodel

import kotlinx.coroutines.CoroutineScope
import ru.calvovel.android.checkout.core.presentation.compose.payment.phone.model.InputSectionUiState
import ru.calvovel.android.checkout.core.presentation.compose.payment.phone.model.PhonePaymentSectionUiModel
import ru.calvovel.android.checkout.parts.payments.mobile.domain.model.MobilePaymentMsg

class PurchasePhonePaymentViewModelOnContinueToOtpInputClickClosure1x1(
    private val viewModel: PurchasePhonePaymentViewModel,
    private val inputSection: PhonePaymentSectionUiModel.InputPhoneNumber
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Show the loading state before sending the entered phone number
        viewModel.updateInputSection(InputSectionUiState.LOADING)

        viewModel.paymentStateHandler.handle(
            MobilePaymentMsg.Process.Presentation.UserEnteredPhoneNumber(
                phoneNumber = "7${inputSection.value}",
                shouldSave = inputSection.shouldSave
            )
        )
    }
}
