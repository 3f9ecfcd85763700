/*
 * Returns whether the TrialFragmentMoveToBookCard A/B test feature is enabled, as reported by the
 * A/B test service.
 */
package ru.calvovel.android.bookcard.domain.usecase

import ru.calvovel.android.abtesthub.ABTest
import ru.calvovel.android.abtesthub.AbTestService

class IsNeedToMoveTrialFragmentIntoBookCard(private val abTestService: AbTestService) {
    operator fun invoke(): Boolean {
        return abTestService.isFeatureEnabled(ABTest.TrialFragmentMoveToBookCard)
    }
}
