/*
 * Builds the subscription screen state: it refreshes only when a subscription is already present,
 * then derives the flag by reading it again.
 */
package ru.calvovel.android.domain.profile

import ru.calvovel.android.commons.di.SubscriptionHelperWrapper
import ru.calvovel.android.subscription.common.domain.RefreshSubscriptionsScenario

class GetSubscriptionScreenDataScenario(
    private val subscriptionHelper: SubscriptionHelperWrapper,
    private val refreshSubscriptions: RefreshSubscriptionsScenario
) {

    private suspend fun updateProfileIfNeeded(): Boolean {
        // With no subscription found, this returns false and never calls the refresh.
        val localSubscription = subscriptionHelper.getLitresSubscription(true) ?: return false
        refreshSubscriptions.invoke()
        // True only if the helper still returns a subscription after the refresh.
        return subscriptionHelper.getLitresSubscription(true) != null
    }

    suspend operator fun invoke(): SubscriptionScreenData {
        val hasActiveLitresSubscription = updateProfileIfNeeded()
        return SubscriptionScreenData(
            hasActiveLitresSubscription = hasActiveLitresSubscription
        )
    }

}
