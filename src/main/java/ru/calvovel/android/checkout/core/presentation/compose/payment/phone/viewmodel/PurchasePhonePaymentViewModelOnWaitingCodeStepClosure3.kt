/*
 * Adapts the view model's resend OTP action to a no-argument callback.
 */
package ru.calvovel.android.checkout.core.presentation.compose.payment.phone.viewmodel

class PurchasePhonePaymentViewModelOnWaitingCodeStepClosure3(
    private val viewModel: PurchasePhonePaymentViewModel,
) : () -> Unit {

    override fun invoke() = viewModel.onResendOtpClick()
}
