/*
 * Read purchase row for the default case; isAudio is passed as false, unlike the listen rows.
 */
package ru.calvovel.android.ui.bookcard.book.adapter.holders.base

class BuyAndReadDefaultBookItem(
    price: Float,
    basePrice: Float,
    needAsterisk: Boolean,
    isTts: Boolean = false,
    inPurchase: Boolean = false,
) : PurchaseBookItem(price, basePrice, needAsterisk, isTts, false, inPurchase, type = BookItemType.BUY_AND_READ_DEFAULT)
