/*
 * Listen purchase row for the library case, recording whether the book was requested from the
 * library; isAudio is always true, and podcast fields default to off and zero.
 */
package ru.calvovel.android.ui.bookcard.book.adapter.holders.base

class BuyAndListenLibraryBookItem(
        val isRequestedFromLibrary: Boolean,
        price: Float,
        basePrice: Float,
        needAsterisk: Boolean,
        isTts: Boolean = false,
        inPurchase: Boolean = false,
        val isPodcast: Boolean = false,
        val isAdditionalPodcast: Boolean = false,
        val podcastCnt: Int = 0
) : PurchaseBookItem(price, basePrice, needAsterisk, isTts, true, inPurchase, type = BookItemType.BUY_AND_LISTEN_LIBRARY)
