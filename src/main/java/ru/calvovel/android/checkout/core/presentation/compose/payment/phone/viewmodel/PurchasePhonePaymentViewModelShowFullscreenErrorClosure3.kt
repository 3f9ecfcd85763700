/*
 * Another no-argument callback for a fullscreen error that also leads to the view model's back
 * navigation.
 */
package ru.calvovel.android.checkout.core.presentation.compose.payment.phone.viewmodel

class PurchasePhonePaymentViewModelShowFullscreenErrorClosure3(
    private val viewModel: PurchasePhonePaymentViewModel,
) : () -> Unit {

    override fun invoke() {
        viewModel.onNavBackClick()
    }
}
