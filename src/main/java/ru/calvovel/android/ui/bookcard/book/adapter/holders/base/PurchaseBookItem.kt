/*
 * Purchase row data: price, basePrice and display flags, with inPurchase and type passed up to
 * ProgressableBookItem.
 */
package ru.calvovel.android.ui.bookcard.book.adapter.holders.base

open class PurchaseBookItem(
    val price: Float,
    val basePrice: Float,
    val needAsterisk: Boolean,
    val isTts: Boolean,
    val isAudio: Boolean,
    inPurchase: Boolean,
    type: BookItemType
) : ProgressableBookItem(inPurchase, type)
