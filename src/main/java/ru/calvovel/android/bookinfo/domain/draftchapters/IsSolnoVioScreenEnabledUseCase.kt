package ru.calvovel.android.bookinfo.domain.draftchapters

import ru.calvovel.android.abtesthub.ABTest
import ru.calvovel.android.abtesthub.AbTestService

/**
 * Use case to get information about whether chapter comments screen is enabled or not
 */
class IsSolnoVioScreenEnabledUseCase(
    private val abTestService: AbTestService
) {
    /**
     * Enabled state comes from the SolnoVioScreen A/B test, not remote config.
     */
    operator fun invoke() = abTestService.isFeatureEnabled(ABTest.SolnoVioScreen)
}
