/*
 * Adapts the view model's back navigation to a no-argument callback for the waiting code step.
 */
package ru.calvovel.android.checkout.core.presentation.compose.payment.phone.viewmodel

class PurchasePhonePaymentViewModelOnWaitingCodeStepClosure5(
    private val viewModel: PurchasePhonePaymentViewModel,
) : () -> Unit {

    override fun invoke() {
        viewModel.onNavBackClick()
    }
}
