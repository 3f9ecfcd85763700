/*
 * Declares how the subscription screen obtains its default period and the ordered items it
 * renders. Those items are either promo items or items built for a given period, subscription and
 * rebill state.
 */
package ru.calvovel.android.subscription.data

import ru.calvovel.android.core.models.BookMainInfo
import ru.calvovel.android.network.request.rebils.CardRebill
import ru.calvovel.android.subscription.data.models.LitresSubscription
import ru.calvovel.android.subscription.data.models.LitresSubscriptionItem
import ru.calvovel.android.subscription.data.models.Period
import ru.calvovel.android.subscription.data.models.SubscriptionPurchase

/**
 * Google Play and card rebills reach buildItemList as separate nullable arguments, so
 * implementations must cope with both, one or neither being present.
 */
interface SubscriptionItemsService {

    fun getDefaultPeriod(): Period

    /**
     * Get promo items
     */
    fun getPromoItems(
        isTablet: Boolean,
        expandedOnStart: Boolean,
        bottomSheet: Boolean = true,
        subscriptionList: List<BookMainInfo>?,
    ): List<LitresSubscriptionItem>


    /**
     * Collects UI components for different states of subscription
     */
    fun buildItemList(
        selectedPeriod: Period,
        showCongratulations: Boolean,
        subscription: LitresSubscription?,
        googlePlayRebill: SubscriptionPurchase?,
        cardRebill: CardRebill?,
        isTablet: Boolean,
    ): List<LitresSubscriptionItem>
}
