/*
 * Groups a subscription color provider, operator-subscriptions use case and subscription flag into
 * one value with data-class equality.
 */
package ru.calvovel.android.tiles.viewholder.mapper

import ru.calvovel.android.pricemapper.SubscriptionColorProvider
import ru.calvovel.android.tiles.useCase.UserOperatorSubscriptionsUseCase

data class SubscriptionConfig(
    val subscriptionColorProvider: SubscriptionColorProvider,
    val userOperatorSubscriptionsUseCase: UserOperatorSubscriptionsUseCase,
    val isSubscriptionDomain: Boolean,
)
