/*
 * Adapts the view model's OTP change handler to a String callback, passing each entered value
 * unchanged.
 */
package ru.calvovel.android.checkout.core.presentation.compose.payment.phone.viewmodel

class PurchasePhonePaymentViewModelOnWaitingCodeStepClosure2(
    private val viewModel: PurchasePhonePaymentViewModel,
) : (String) -> Unit {

    override fun invoke(value: String) {
        viewModel.onOtpValueChanged(value)
    }
}
