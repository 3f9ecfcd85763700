/*
 * Orders items by the ordinal of their type. Every element must be an OrderDoneItem, or the cast
 * throws.
 */
package ru.calvovel.android.ui.purchase.done

class OrderDoneFragmentOnViewCreatedInvokeSuspendInlinedSortedByClosure3x1<T> : Comparator<T> {
    override fun compare(
        o1: T,
        o2: T,
    ): Int = compareValues((o1 as OrderDoneItem).type.ordinal, (o2 as OrderDoneItem).type.ordinal)
}
