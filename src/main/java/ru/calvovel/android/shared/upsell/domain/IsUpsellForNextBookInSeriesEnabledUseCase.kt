/*
 * Reports whether the next-book-in-series upsell is turned on by asking the A/B test service for
 * its feature flag.
 */
package ru.calvovel.android.shared.upsell.domain

import ru.calvovel.android.abtesthub.ABTest
import ru.calvovel.android.abtesthub.AbTestService

class IsUpsellForNextBookInSeriesEnabledUseCase(
    private val abTestService: AbTestService
) {
    operator fun invoke() = abTestService.isFeatureEnabled(ABTest.UpsellForNextBookInSeries)
}
