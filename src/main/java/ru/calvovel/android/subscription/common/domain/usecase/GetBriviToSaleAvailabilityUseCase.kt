/*
 * Decides whether to offer a Brivi To sale for an art. It checks the BriviTo A/B test and the
 * stored "don't show again" flag first, and only then fetches the price.
 */
package ru.calvovel.android.subscription.common.domain.usecase

import ru.calvovel.android.abtesthub.ABTest
import ru.calvovel.android.abtesthub.AbTestService
import ru.calvovel.android.subscription.common.domain.repository.BriviToDontShowAgainRepository
import ru.calvovel.android.subscription.common.domain.repository.BriviToPriceRepository

class GetBriviToSaleAvailabilityUseCase(
    private val abTestService: AbTestService,
    private val briviToPriceRepository: BriviToPriceRepository,
    private val briviToDontShowAgainRepository: BriviToDontShowAgainRepository
) {
    suspend operator fun invoke(artId: Long): BriviToAvailability {
        val isABTestEnabled = abTestService.isFeatureEnabled(ABTest.BriviTo)
        // Both flags are read before the check, so the stored flag is queried even when the test
        // is off.
        val dontShowAgain = briviToDontShowAgainRepository.getBriviToDontShowAgainStatus()
        if (!isABTestEnabled || dontShowAgain) {
            return BriviToAvailability.Unavailable
        }

        // The price request runs only after both gates pass; a null price also yields Unavailable.
        val briviToPrice = briviToPriceRepository.getBriviToPrice(artId)
            ?: return BriviToAvailability.Unavailable

        return BriviToAvailability.Available(briviToPrice)
    }
}
