/*
 * Reports whether the RemoveDomainToggleForLitresSubscription A/B test is enabled, asking the
 * injected AbTestService again on every invoke.
 */
package ru.calvovel.android.shared.homepage.domain.usecase

import ru.calvovel.android.abtesthub.ABTest
import ru.calvovel.android.abtesthub.AbTestService
import ru.calvovel.android.core.annotations.AllOpen

@AllOpen
class IsRemoveDomainToggleForLitresSubscriptionAbEnabledUseCase(
    private val abTestService: AbTestService,
) {
    operator fun invoke(): Boolean {
        return abTestService.isFeatureEnabled(ABTest.RemoveDomainToggleForLitresSubscription)
    }
}
