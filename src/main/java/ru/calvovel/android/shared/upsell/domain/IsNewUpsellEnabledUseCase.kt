/*
 * Answers, on each invoke, whether the A/B test service reports the NewUpsell feature as enabled.
 */
package ru.calvovel.android.shared.upsell.domain

import ru.calvovel.android.abtesthub.ABTest
import ru.calvovel.android.abtesthub.AbTestService

class IsNewUpsellEnabledUseCase(private val abTestService: AbTestService) {

    operator fun invoke(): Boolean {
        return abTestService.isFeatureEnabled(ABTest.NewUpsell)
    }

}
