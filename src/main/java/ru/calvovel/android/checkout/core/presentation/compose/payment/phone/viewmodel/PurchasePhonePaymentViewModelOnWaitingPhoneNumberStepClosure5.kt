/*
 * Adapts the view model's back navigation to a no-argument callback for the phone number step.
 */
package ru.calvovel.android.checkout.core.presentation.compose.payment.phone.viewmodel

class PurchasePhonePaymentViewModelOnWaitingPhoneNumberStepClosure5(
    private val viewModel: PurchasePhonePaymentViewModel,
) : () -> Unit {

    override fun invoke() {
        viewModel.onNavBackClick()
    }
}
