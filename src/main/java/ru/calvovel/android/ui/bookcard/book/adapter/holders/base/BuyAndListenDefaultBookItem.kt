/*
 * Listen purchase row for the default case, passing isAudio as true to PurchaseBookItem and adding
 * podcast flags and a podcast count.
 */
package ru.calvovel.android.ui.bookcard.book.adapter.holders.base

class BuyAndListenDefaultBookItem(
    price: Float,
    basePrice: Float,
    needAsterisk: Boolean,
    isTts: Boolean = false,
    inPurchase: Boolean = false,
    val isPodcast: Boolean = false,
    val isAdditionalPodcast: Boolean = false,
    val podcastCnt: Int = 0
) : PurchaseBookItem(price,
    basePrice,
    needAsterisk,
    isTts,
    true,
    inPurchase,
    type = BookItemType.BUY_AND_LISTEN_DEFAULT)
