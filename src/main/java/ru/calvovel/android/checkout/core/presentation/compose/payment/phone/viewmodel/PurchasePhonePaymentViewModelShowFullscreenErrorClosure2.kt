/*
 * Adapts the view model's back navigation to a no-argument callback used by a fullscreen error.
 */
package ru.calvovel.android.checkout.core.presentation.compose.payment.phone.viewmodel

class PurchasePhonePaymentViewModelShowFullscreenErrorClosure2(
    private val viewModel: PurchasePhonePaymentViewModel,
) : () -> Unit {

    override fun invoke() {
        viewModel.onNavBackClick()
    }
}
