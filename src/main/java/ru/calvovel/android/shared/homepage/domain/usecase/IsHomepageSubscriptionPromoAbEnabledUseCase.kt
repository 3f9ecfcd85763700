/*
 * Reports whether the homepage subscription promotion A/B test is on by asking the A/B test
 * service.
 */
package ru.calvovel.android.shared.homepage.domain.usecase

import ru.calvovel.android.abtesthub.ABTest
import ru.calvovel.android.abtesthub.AbTestService

class IsHomepageSubscriptionPromoAbEnabledUseCase(
    private val abTestService: AbTestService
) {
    operator fun invoke(): Boolean = abTestService.isFeatureEnabled(ABTest.HomepageSubscriptionPromotion)
}
