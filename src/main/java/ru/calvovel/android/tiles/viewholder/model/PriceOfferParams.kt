/*
 * Bundles book info, operator subscriptions, a subscription flag and colour, and an optional book
 * offer into one data-class value compared by content.
 */
package ru.calvovel.android.tiles.viewholder.model

import ru.calvovel.android.core.models.book.domain.BookInfoDomain
import ru.calvovel.android.core.models.subscription.OperatorSubscription
import ru.calvovel.android.tiles.viewholder.mapper.priceOffer.SubscriptionColor

data class PriceOfferParams(
    val info: BookInfoDomain,
    val subscriptions: List<OperatorSubscription>,
    val isSubscriptionDomain: Boolean,
    val subscriptionColor: SubscriptionColor,
    val bookOffer: BookOffer?
)
