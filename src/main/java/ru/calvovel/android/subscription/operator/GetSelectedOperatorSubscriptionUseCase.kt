/*
 * Picks the current operator subscription from a list, using the partner name saved in
 * preferences. It reads the stored name, which is null when nothing is saved, and hands the list
 * and that name to the common dependency provider, which makes the actual choice.
 */
package ru.calvovel.android.subscription.operator

import ru.calvovel.android.commons.di.CommonDependencyProvider
import ru.calvovel.android.core.models.subscription.OperatorSubscription
import ru.calvovel.android.core.preferences.BaseLTPreferences

class GetSelectedOperatorSubscriptionUseCase(
    private val preferences: BaseLTPreferences,
    private val provider: CommonDependencyProvider,
) {

    operator fun invoke(operatorSubscriptions: List<OperatorSubscription>): OperatorSubscription? {
        val partner = preferences.getString(
            "ru.calvovel.android.utils.SubscriptionHelper.PREF_CURRENT_SUBSCRIPTION_PARTNER_NAME",
            null
        )
        // A missing preference reaches the provider as a null partner, and how that case is
        // handled rests with the provider.
        return provider.getCurrentSubscription(operatorSubscriptions, partner)
    }
}
