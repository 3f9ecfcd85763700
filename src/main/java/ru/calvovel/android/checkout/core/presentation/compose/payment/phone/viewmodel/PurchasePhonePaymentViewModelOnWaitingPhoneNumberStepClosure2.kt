/*
 * Adapts the view model's phone number change handler to a String callback, passing each value
 * unchanged.
 */
package ru.calvovel.android.checkout.core.presentation.compose.payment.phone.viewmodel

class PurchasePhonePaymentViewModelOnWaitingPhoneNumberStepClosure2(
    private val viewModel: PurchasePhonePaymentViewModel,
) : (String) -> Unit {

    override fun invoke(value: String) {
        viewModel.onPhoneNumberValueChanged(value)
    }
}
