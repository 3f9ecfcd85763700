/*
 * Reports whether the new selections UI is on by asking AbTestService about NewUiSelections on
 * every call.
 */
package ru.calvovel.android.collections.domain

import ru.calvovel.android.abtesthub.ABTest
import ru.calvovel.android.abtesthub.AbTestService

class IsSelectionsNewUiEnabledUseCase(
    private val abTestService: AbTestService
) {
    operator fun invoke(): Boolean {
        return abTestService.isFeatureEnabled(ABTest.NewUiSelections)
    }
}
