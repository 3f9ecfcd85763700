package ru.calvovel.android.ui.purchase.done

/**
 * Groups all title rows under the single TITLE type.
 */
internal sealed class TitleOrderDoneItem : OrderDoneItem(
    type = OrderDoneItemType.TITLE,
)
