package ru.calvovel.android.ui.purchase.done

/**
 * Singleton order-done row tagged with the LITRES_BELVEREX type.
 */
data object BelverexOrderDoneItem : OrderDoneItem(OrderDoneItemType.LITRES_BELVEREX)
