/*
 * Reports whether the ShortennedDravaZoListFlow A/B test feature is enabled, asking AbTestService
 * directly.
 */
package ru.calvovel.android.bookcard.domain.usecase

import ru.calvovel.android.abtesthub.ABTest
import ru.calvovel.android.abtesthub.AbTestService

internal class IsShortennedDravaZoListFlowEnabledUseCase(
    private val abTestService: AbTestService
) {
    operator fun invoke(): Boolean = abTestService.isFeatureEnabled(ABTest.ShortennedDravaZoListFlow)
}
