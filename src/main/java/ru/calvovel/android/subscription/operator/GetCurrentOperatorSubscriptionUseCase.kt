/*
 * Picks the current operator subscription. All stored operator subscriptions are fetched, and when
 * at least one exists, the list and the partner name saved in preferences go to the dependency
 * provider, which chooses the result.
 */
package ru.calvovel.android.subscription.operator

import ru.calvovel.android.commons.di.CommonDependencyProvider
import ru.calvovel.android.core.annotations.AllOpen
import ru.calvovel.android.core.models.subscription.OperatorSubscription
import ru.calvovel.android.core.preferences.BaseLTPreferences
import ru.calvovel.android.core.subscription.repository.OperatorSubscriptionsRepository

@AllOpen
class GetCurrentOperatorSubscriptionUseCase(
    val operatorSubscriptionsRepository: OperatorSubscriptionsRepository,
    val preferences: BaseLTPreferences,
    val provider: CommonDependencyProvider
) {
    operator fun invoke(): OperatorSubscription? {
        // An empty list short-circuits to null, so preferences are not read and the provider is
        // not called.
        return operatorSubscriptionsRepository.getAll()
            .takeIf { !it.isEmpty() }
            ?.let {
                // This fixed key must match the one used where the partner name is written; a
                // missing value reaches the provider as null.
                val subscriptionPartnerName =
                    preferences.getString(
                        "ru.calvovel.android.utils.SubscriptionHelper.PREF_CURRENT_SUBSCRIPTION_PARTNER_NAME",
                        null
                    )

                provider.getCurrentSubscription(it, subscriptionPartnerName)
            }
    }
}
