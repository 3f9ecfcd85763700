/*
 * Purchase row of type BUY_DRAFT that passes isAudio, both prices, needAsterisk, isTts and
 * inPurchase on to PurchaseBookItem in the parent's order, with isTts and inPurchase defaulting to
 * false.
 */
package ru.calvovel.android.ui.bookcard.book.adapter.holders.base

class BuyDraftDefaultBookItem(isAudio: Boolean,
                              price: Float,
                              basePrice: Float,
                              needAsterisk: Boolean,
                              isTts: Boolean = false,
                              inPurchase: Boolean = false) : PurchaseBookItem(
    price,
    basePrice,
    needAsterisk,
    isTts,
    isAudio,
    inPurchase,
    BookItemType.BUY_DRAFT
)
