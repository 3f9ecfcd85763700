/*
 * Subscription listen purchase row: isAudio is fixed to true, plus a required drawable resource
 * for the buy button background.
 */
package ru.calvovel.android.ui.bookcard.book.adapter.holders.base

import androidx.annotation.DrawableRes

/**
 * buyButtonBackground follows defaulted parameters, so callers that skip those defaults must pass
 * it by name.
 */
class BuyAndListenSubscriptionBookItem(
        price: Float,
        basePrice: Float,
        needAsterisk: Boolean,
        isTts: Boolean = false,
        inPurchase: Boolean = false,
        val isPodcast: Boolean = false,
        val isAdditionalPodcast: Boolean = false,
        val podcastCnt: Int = 0,
        @DrawableRes val buyButtonBackground: Int
) : PurchaseBookItem(
    price = price,
    basePrice = basePrice,
    needAsterisk = needAsterisk,
    isTts = isTts,
    isAudio = true,
    inPurchase = inPurchase,
    type = BookItemType.BUY_AND_LISTEN_SUBSCRIPTION
)
