/*
 * Reports whether the paywall-after-fragment-read A/B test feature is on, by asking the A/B test
 * service.
 */
package ru.calvovel.android.paywall.domain.usecase

import ru.calvovel.android.abtesthub.ABTest
import ru.calvovel.android.abtesthub.AbTestService

class IsPaywallAfterFragmentReadEnabledUseCase(
    private val abTestService: AbTestService
) {
    /**
     * Called like a function; it caches nothing and queries the service on each call.
     */
    operator fun invoke(): Boolean {
        return abTestService.isFeatureEnabled(ABTest.PaywallAfterFragmentRead)
    }
}
