/*
 * Reports whether the RemoveDomainToggleForLitresSubscription A/B test feature is enabled, as
 * decided by AbTestService.
 */
package ru.calvovel.android.subscription.operator.domain

import ru.calvovel.android.abtesthub.ABTest
import ru.calvovel.android.abtesthub.AbTestService
import ru.calvovel.android.core.annotations.AllOpen

@AllOpen
class IsRemoveDomainToggleForLitresSubscriptionAbEnabledUseCase(
    private val abTestService: AbTestService,
) {

    /**
     * Queries the service on every call and caches nothing.
     */
    operator fun invoke(): Boolean =
        abTestService.isFeatureEnabled(ABTest.RemoveDomainToggleForLitresSubscription)
}
