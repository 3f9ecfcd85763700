/*
 * Stores only receiver and casts it to OrderFragment on each call, so subclass overrides of
 * onPayClick run and a wrong receiver throws ClassCastException.
 */
package ru.calvovel.android.checkout.presentation.purchase.order


/**
 * Bound reference to [OrderFragment.onPayClick].
 */
class OrderFragmentAdapterClosure2x3(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : () -> Unit {
    private val receiver: Any? = receiver


    override fun invoke() {
        (receiver as OrderFragment).onPayClick()
    }
}
