/*
 * Reports whether the AdsFreeToFoundation A/B test feature is on by asking the injected
 * AbTestService on each invocation.
 */
package ru.calvovel.android.shared.adsfree.domain.usecase

import ru.calvovel.android.abtesthub.ABTest
import ru.calvovel.android.abtesthub.AbTestService

class IsAdsFreeFoundationRequestEnabledUseCase(
    private val abTestService: AbTestService,
) {
    operator fun invoke(): Boolean {
        return abTestService.isFeatureEnabled(ABTest.AdsFreeToFoundation)
    }
}
