/*
 * Reports whether the Wink subscription should be shown by asking the A/B test service for that
 * flag.
 */
package ru.calvovel.android.subscription.domain

import ru.calvovel.android.abtesthub.ABTest
import ru.calvovel.android.abtesthub.AbTestService

class IsWinkEnabledUseCase(
    private val abTestService: AbTestService,
) {
    operator fun invoke() : Boolean {
        return abTestService.isFeatureEnabled(ABTest.ShowWinkSubscription)
    }
}
