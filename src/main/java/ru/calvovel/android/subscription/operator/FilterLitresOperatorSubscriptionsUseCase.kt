/*
 * Narrows operator subscriptions according to the app configuration. In the listen app, entries
 * whose source type is "text" are dropped unless their partner is "litres", and every other source
 * type passes. In any other configuration, the input list comes back unchanged.
 */
package ru.calvovel.android.subscription.operator

import ru.calvovel.android.core.di.app.AppConfiguration
import ru.calvovel.android.core.models.subscription.OperatorSubscription

class FilterLitresOperatorSubscriptionsUseCase {

    operator fun invoke(
        operatorSubscriptions: List<OperatorSubscription>,
        appConfiguration: AppConfiguration,
    ): List<OperatorSubscription> {
        return if (appConfiguration.isListen) {
            // In the listen app text subscriptions are kept only for the litres partner
            operatorSubscriptions.filter { operatorSubscription ->
                val partner = operatorSubscription.subscriptionPartner
                val sourceType = operatorSubscription.sourceType
                (sourceType != "text" || partner == "litres")
            }
        } else {
            // Returns the same list object that was passed in, not a filtered copy.
            operatorSubscriptions
        }
    }
}
