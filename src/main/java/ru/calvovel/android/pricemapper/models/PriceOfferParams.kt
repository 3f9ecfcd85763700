/*
 * Gathers book info, operator subscriptions, a subscription-domain flag, a colour provider and a
 * nullable book offer into one value.
 */
package ru.calvovel.android.pricemapper.models

import ru.calvovel.android.core.models.book.domain.BookInfoDomain
import ru.calvovel.android.core.models.subscription.OperatorSubscription
import ru.calvovel.android.pricemapper.SubscriptionColorProvider

data class PriceOfferParams(val info: BookInfoDomain,
                            val subscriptions: List<OperatorSubscription>,
                            val isSubscriptionDomain: Boolean,
                            val subscriptionColorProvider: SubscriptionColorProvider,
                            val bookOffer: BookOffer?)
