/*
 * Single subscription entry, always of type LITRES_SUBSCRIPTION in the list.
 */
package ru.calvovel.android.ui.purchase.done

internal data object SubscriptionOrderDoneItem :
    OrderDoneItem(
        type = OrderDoneItemType.LITRES_SUBSCRIPTION,
    )
