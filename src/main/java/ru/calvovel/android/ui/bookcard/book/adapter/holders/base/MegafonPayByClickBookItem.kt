/*
 * Row of type MEGAFON_PAY_BY_CLICK that holds an Int subscription type, subscription and audio
 * flags, the base price and the price.
 */
package ru.calvovel.android.ui.bookcard.book.adapter.holders.base

class MegafonPayByClickBookItem(
    val subscriptionType: Int,
    val bySubscription: Boolean,
    val isAudio: Boolean,
    val basePrice: Float,
    val price: Float
) : BookItem(BookItemType.MEGAFON_PAY_BY_CLICK)
