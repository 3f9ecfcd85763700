/*
 * Reports whether new subscription management is on by asking the A/B test service for that test's
 * flag.
 */
package ru.calvovel.android.subscription.domain

import ru.calvovel.android.abtesthub.ABTest
import ru.calvovel.android.abtesthub.AbTestService

class IsNewSubscriptionManagementEnabledUseCase(
    private val abTestService: AbTestService,
) {
    operator fun invoke() : Boolean {
        return abTestService.isFeatureEnabled(ABTest.NewSubscriptionManagement)
    }
}
