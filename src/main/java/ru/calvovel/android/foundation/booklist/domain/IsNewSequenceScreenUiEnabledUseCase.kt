/*
 * Reports whether the SequenceScreenNewUi A/B test feature is enabled, asking the injected
 * AbTestService on each call.
 */
package ru.calvovel.android.foundation.booklist.domain

import ru.calvovel.android.abtesthub.ABTest
import ru.calvovel.android.abtesthub.AbTestService

class IsNewSequenceScreenUiEnabledUseCase(
    private val abTestService: AbTestService
) {

    operator fun invoke(): Boolean {
        return abTestService.isFeatureEnabled(ABTest.SequenceScreenNewUi)
    }
}
