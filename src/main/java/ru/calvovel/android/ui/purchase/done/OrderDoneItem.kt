/*
 * Base for purchase-done list entries, each tagged with an OrderDoneItemType.
 */
package ru.calvovel.android.ui.purchase.done

sealed class OrderDoneItem(
    val type: OrderDoneItemType,
)
