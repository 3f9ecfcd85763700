/*
 * Adapts the view model's continue-to-OTP-input action to a no-argument callback for the phone
 * step.
 */
package ru.calvovel.android.checkout.core.presentation.compose.payment.phone.viewmodel

class PurchasePhonePaymentViewModelOnWaitingPhoneNumberStepClosure4(
    private val viewModel: PurchasePhonePaymentViewModel,
) : () -> Unit {

    override fun invoke() = viewModel.onContinueToOtpInputClick()
}
