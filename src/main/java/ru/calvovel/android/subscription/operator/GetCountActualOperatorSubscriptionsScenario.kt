/*
 * Counts the operator subscriptions that are active and distinct. It keeps entries whose status
 * equals 1 and runs them through the shared partner filter. It then counts one entry per
 * combination of partner and valid-till value. One overload reads the configuration from the
 * provider at call time. The other takes the configuration directly.
 */
package ru.calvovel.android.subscription.operator

import ru.calvovel.android.core.di.app.AppConfiguration
import ru.calvovel.android.core.di.app.AppConfigurationProvider
import ru.calvovel.android.core.models.subscription.OperatorSubscription

class GetCountActualOperatorSubscriptionsScenario(
    private val filterLitresOperatorSubscriptionsUseCase: FilterLitresOperatorSubscriptionsUseCase,
    private val appConfigurationProvider: AppConfigurationProvider,
) {

    operator fun invoke(subscriptions: List<OperatorSubscription>): Int {
        // Fetches the configuration on every call, so the count follows whatever configuration the
        // provider currently reports.
        return invoke(subscriptions, appConfigurationProvider.getAppConfiguration())
    }

    operator fun invoke(
        subscriptions: List<OperatorSubscription>,
        appConfiguration: AppConfiguration,
    ): Int {
        val onlyActiveSubscriptions =
            subscriptions.filter { operatorSubscription ->
                operatorSubscription.status == 1
            }

        // The status filter runs first, so the partner filter only sees subscriptions with status
        // 1.
        val filtered = filterLitresOperatorSubscriptionsUseCase.invoke(onlyActiveSubscriptions, appConfiguration)
        val seen = HashSet<String>()

        // HashSet.add returns false for a key it already holds. For example, two active entries
        // with partner "x" and the same validTill build the same key and are counted once, giving
        // 1.
        return filtered.filter { subscription ->
            seen.add("${subscription.subscriptionPartner}${subscription.validTill}")
        }.size
    }
}
