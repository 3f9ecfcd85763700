/*
 * Wraps the view model's bonus retry request as a no-argument callback.
 */
package ru.calvovel.android.checkout.core.presentation.purchase.order

class OrderFragmentAdapterClosure2x4(private val receiver: OrderViewModel) : () -> Unit {
    override fun invoke() {
        receiver.onRetryPurchaseSetBonusesRequest()
    }
}
