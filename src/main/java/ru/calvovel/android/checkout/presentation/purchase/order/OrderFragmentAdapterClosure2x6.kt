/*
 * One-argument adapter: the string given to invoke goes unchanged to onSumChanged on the receiver,
 * which must be an OrderViewModel.
 */
package ru.calvovel.android.checkout.presentation.purchase.order


/**
 * Bound reference to [OrderViewModel.onSumChanged].
 */
class OrderFragmentAdapterClosure2x6(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : (String) -> Unit {
    private val receiver: Any? = receiver


    override fun invoke(p0: String) {
        (receiver as OrderViewModel).onSumChanged(p0)
    }
}
