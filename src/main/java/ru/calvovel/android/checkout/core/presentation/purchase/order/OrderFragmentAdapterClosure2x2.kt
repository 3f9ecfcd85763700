/*
 * Adapts the fragment's pay click into a no-argument function value.
 */
package ru.calvovel.android.checkout.core.presentation.purchase.order

class OrderFragmentAdapterClosure2x2(private val receiver: OrderFragment) : () -> Unit {
    override fun invoke() {
        receiver.onPayClick()
    }
}
