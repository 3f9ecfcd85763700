/*
 * Forwards a tapped SumVariantItem to onSumClick on the receiver; the cast happens on each call,
 * so a receiver that is not an OrderViewModel fails only when invoked, with ClassCastException.
 */
package ru.calvovel.android.checkout.presentation.purchase.order

import ru.calvovel.android.checkout.presentation.purchase.order.model.SumVariantItem

/**
 * Bound reference to [OrderViewModel.onSumClick].
 */
class OrderFragmentAdapterClosure2x7(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : (SumVariantItem) -> Unit {
    private val receiver: Any? = receiver


    override fun invoke(p0: SumVariantItem) {
        (receiver as OrderViewModel).onSumClick(p0)
    }
}
