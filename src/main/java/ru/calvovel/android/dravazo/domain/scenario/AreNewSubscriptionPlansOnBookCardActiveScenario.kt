/*
 * Decides whether the new subscription plans are shown on the book card. The A/B test status must
 * be present and enabled, and then any one of the isLitresRus flag, the isListen flag or global
 * subscription availability is enough.
 */
package ru.calvovel.android.dravazo.domain.scenario

import ru.calvovel.android.core.di.app.AppConfigurationProvider
import ru.calvovel.android.subscription.litres.domain.usecase.IsSubscriptionInGlobalAvailableUseCase

class AreNewSubscriptionPlansOnBookCardActiveScenario(
    private val bookCardAbTestStatusScenario: GetSubscriptionPlansBookCardABTestStatusScenario,
    private val appConfigurationProvider: AppConfigurationProvider,
    private val isSubscriptionInGlobalAvailableUseCase: IsSubscriptionInGlobalAvailableUseCase,
) {
    operator fun invoke(): Boolean {
        // Both checks run on every call, so the global-availability use case is invoked even when
        // the result ends up false.
        val isSubAvailableGlobally = isSubscriptionInGlobalAvailableUseCase()
        val abTestStatus = bookCardAbTestStatusScenario()
        // A null status counts as disabled; the status scenario returns null for a missing or
        // badly structured test value.
        return if (abTestStatus?.enabled == true) {
            appConfigurationProvider.appConfiguration.isLitresRus
                    || appConfigurationProvider.appConfiguration.isListen
                    || isSubAvailableGlobally
        } else false
    }
}
