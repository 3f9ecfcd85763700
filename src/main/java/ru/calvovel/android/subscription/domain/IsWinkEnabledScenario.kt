/*
 * Allows the Wink subscription only when its A/B test feature is enabled and the global
 * subscription is not available.
 */
package ru.calvovel.android.subscription.domain

import ru.calvovel.android.abtesthub.ABTest
import ru.calvovel.android.abtesthub.AbTestService
import ru.calvovel.android.subscription.litres.domain.usecase.IsSubscriptionInGlobalAvailableUseCase

class IsWinkEnabledScenario(
    private val abTestService: AbTestService,
    private val isSubscriptionInGlobalAvailableUseCase: IsSubscriptionInGlobalAvailableUseCase,
) {
    operator fun invoke(): Boolean {
        // The A/B check runs first, so the availability use case is never called while the feature
        // is off.
        return abTestService.isFeatureEnabled(ABTest.ShowWinkSubscription) &&
                !isSubscriptionInGlobalAvailableUseCase()
    }
}
