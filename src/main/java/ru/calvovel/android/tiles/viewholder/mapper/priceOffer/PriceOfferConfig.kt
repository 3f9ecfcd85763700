/*
 * Holds the user's operator subscriptions together with a flag for whether the domain is a
 * subscription domain.
 */
package ru.calvovel.android.tiles.viewholder.mapper.priceOffer

import ru.calvovel.android.core.models.subscription.OperatorSubscription

data class PriceOfferConfig(
    val userOperatorSubscriptions: List<OperatorSubscription>,
    val isSubscriptionDomain: Boolean,
)
