/*
 * Sorts payment items by the ordinal of their type; each compared value is cast to PaymentItem.
 */
package ru.calvovel.android.ui.purchase.order

import ru.calvovel.android.ui.purchase.order.payment_types.PaymentItem

class OrderFragmentOnAvailableInlinedSortByClosure<T> : Comparator<T> {
    override fun compare(o1: T, o2: T) = compareValues(
        (o1 as PaymentItem).type.ordinal,
        (o2 as PaymentItem).type.ordinal
    )
}
