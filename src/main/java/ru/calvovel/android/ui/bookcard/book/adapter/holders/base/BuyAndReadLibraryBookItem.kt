/*
 * Purchase row of type BUY_AND_READ_LIBRARY that also records whether the book was requested from
 * a library. The fifth parent argument, which the draft items fill with isAudio, is always false
 * here.
 */
package ru.calvovel.android.ui.bookcard.book.adapter.holders.base

class BuyAndReadLibraryBookItem(val isRequestedFromLibrary: Boolean,
                                price: Float,
                                basePrice: Float,
                                needAsterisk: Boolean,
                                isTts: Boolean = false,
                                inPurchase: Boolean = false) : PurchaseBookItem(
    price,
    basePrice,
    needAsterisk,
    isTts,
    false,
    inPurchase,
    BookItemType.BUY_AND_READ_LIBRARY
)
