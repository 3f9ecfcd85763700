package ru.calvovel.android.ui.purchase.done

/**
 * Singleton title row for an belverex purchase, with no payload.
 */
data object BelverexTitleOrderDoneItem : TitleOrderDoneItem()
