/*
 * Passes each SumVariantItem it receives to the view model's onSumClick as a one-argument function
 * value.
 */
package ru.calvovel.android.checkout.core.presentation.purchase.order

import ru.calvovel.android.checkout.core.presentation.purchase.order.model.SumVariantItem

class OrderFragmentAdapterClosure2x6(private val receiver: OrderViewModel) : (SumVariantItem) -> Unit {

    override fun invoke(item: SumVariantItem) {
        receiver.onSumClick(item)
    }
}
