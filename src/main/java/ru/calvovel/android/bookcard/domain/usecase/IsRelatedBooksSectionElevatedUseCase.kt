/*
 * Tells whether the related-books section should be elevated, as decided by the A/B test service
 * for that experiment.
 */
package ru.calvovel.android.bookcard.domain.usecase

import ru.calvovel.android.abtesthub.ABTest
import ru.calvovel.android.abtesthub.AbTestService

class IsRelatedBooksSectionElevatedUseCase(
    private val abTestService: AbTestService
) {
    operator fun invoke(): Boolean =
        abTestService.isFeatureEnabled(ABTest.RelatedBooksSectionElevated)
}
