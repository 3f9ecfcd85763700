/*
 * Forwards each sum string it receives to the view model's onSumChanged.
 */
package ru.calvovel.android.checkout.core.presentation.purchase.order

class OrderFragmentAdapterClosure2x5(private val receiver: OrderViewModel) : (String) -> Unit {
    override fun invoke(sum: String) {
        receiver.onSumChanged(sum)
    }
}
