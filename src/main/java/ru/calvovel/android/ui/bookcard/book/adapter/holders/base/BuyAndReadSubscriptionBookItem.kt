/*
 * Purchase row of type BUY_AND_READ_SUBSCRIPTION that carries an Int background for the buy
 * button, with the isAudio slot fixed to false. buyButtonBackground comes after parameters that
 * have defaults, so a caller that skips isTts or inPurchase must pass it by name.
 */
package ru.calvovel.android.ui.bookcard.book.adapter.holders.base

class BuyAndReadSubscriptionBookItem(price: Float,
                                     basePrice: Float,
                                     needAsterisk: Boolean,
                                     isTts: Boolean = false,
                                     inPurchase: Boolean = false,
                                     val buyButtonBackground: Int) : PurchaseBookItem(
    price,
    basePrice,
    needAsterisk,
    isTts,
    false,
    inPurchase,
    BookItemType.BUY_AND_READ_SUBSCRIPTION
)
