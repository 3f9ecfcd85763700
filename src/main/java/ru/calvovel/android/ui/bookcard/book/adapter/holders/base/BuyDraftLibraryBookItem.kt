/*
 * Purchase row of type BUY_DRAFT_LIBRARY that forwards the same arguments as
 * BuyDraftDefaultBookItem in the same order; only the item type differs.
 */
package ru.calvovel.android.ui.bookcard.book.adapter.holders.base

class BuyDraftLibraryBookItem(isAudio: Boolean,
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
    BookItemType.BUY_DRAFT_LIBRARY
)
