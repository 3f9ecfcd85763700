/*
 * Adapts the view model's continue-to-check-OTP action to a no-argument callback.
 */
package ru.calvovel.android.checkout.core.presentation.compose.payment.phone.viewmodel

class PurchasePhonePaymentViewModelOnWaitingCodeStepClosure4(
    private val viewModel: PurchasePhonePaymentViewModel,
) : () -> Unit {

    override fun invoke() = viewModel.onContinueToCheckOtpClick()
}
