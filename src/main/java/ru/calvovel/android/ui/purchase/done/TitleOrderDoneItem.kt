/*
 * Parent of every title entry, fixing their type to TITLE.
 */
package ru.calvovel.android.ui.purchase.done

sealed class TitleOrderDoneItem : OrderDoneItem(
    type = OrderDoneItemType.TITLE,
)
