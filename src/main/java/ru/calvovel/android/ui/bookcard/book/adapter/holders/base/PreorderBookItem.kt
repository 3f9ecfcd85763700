/*
 * Purchase row of type PREORDER that forwards isAudio, both prices, needAsterisk and inPurchase.
 * The slot that other items fill with isTts is always passed as false.
 */
package ru.calvovel.android.ui.bookcard.book.adapter.holders.base

class PreorderBookItem(isAudio: Boolean,
                       price: Float,
                       basePrice: Float,
                       needAsterisk: Boolean,
                       inPurchase: Boolean = false) : PurchaseBookItem
    (
    price,
    basePrice,
    needAsterisk,
    false,
    isAudio,
    inPurchase,
    BookItemType.PREORDER
)
