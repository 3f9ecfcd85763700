/*
 * Builds the subscription screen data. It first refreshes subscriptions if a Litres subscription
 * is present, then reads the plan type. Because the two lookups run in that order, the plan type
 * is read only after any refresh has finished.
 */
package ru.calvovel.android.profile.domain.scenario

import ru.calvovel.android.commons.di.SubscriptionHelperWrapper
import ru.calvovel.android.subscription.common.domain.RefreshSubscriptionsScenario
import ru.calvovel.android.subscription.litres.domain.usecase.GetLitresSubscriptionUseCase

class GetSubscriptionScreenDataScenario(
    private val subscriptionHelperWrapper: SubscriptionHelperWrapper,
    private val refreshSubscriptionsScenario: RefreshSubscriptionsScenario,
    private val getLitresSubscriptionUseCase: GetLitresSubscriptionUseCase
) {

    suspend operator fun invoke(): SubscriptionScreenData {
        val activeLitresSubscription = updateProfileIfNeed()
        // The plan type stays null when the use case returns no subscription.
        val subscriptionPlanType = getLitresSubscriptionUseCase(true)?.subscriptionPlanType

        return SubscriptionScreenData(
            hasActiveLitresSubscription = activeLitresSubscription,
            subscriptionPlanType = subscriptionPlanType
        )
    }

    // Refreshes subscriptions only when a Litres subscription exists, then re-checks it
    suspend fun updateProfileIfNeed(): Boolean {
        val needUpdate = subscriptionHelperWrapper.getLitresSubscription(true) != null
        if (needUpdate) {
            refreshSubscriptionsScenario()
            val subscription = subscriptionHelperWrapper.getLitresSubscription(true)
            // This returns false if the refresh removed the subscription.
            return subscription != null
        }
        return false
    }
}
