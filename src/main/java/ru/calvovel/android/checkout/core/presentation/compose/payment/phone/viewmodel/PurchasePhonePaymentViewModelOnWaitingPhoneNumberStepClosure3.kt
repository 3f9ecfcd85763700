/*
 * Adapts the view model's save-phone checkbox handler to a Boolean callback, passing the checked
 * value unchanged.
 */
package ru.calvovel.android.checkout.core.presentation.compose.payment.phone.viewmodel

class PurchasePhonePaymentViewModelOnWaitingPhoneNumberStepClosure3(
    private val viewModel: PurchasePhonePaymentViewModel,
) : (Boolean) -> Unit {

    override fun invoke(value: Boolean) {
        viewModel.onShouldSaveChecked(value)
    }
}
