/*
 * Wraps the A/B test service so callers can check whether a test is enabled by invoking the use
 * case like a function.
 */
package ru.calvovel.android.abtesthub.domain.usecase

import ru.calvovel.android.abtesthub.ABTest
import ru.calvovel.android.abtesthub.AbTestService
import ru.calvovel.android.core.annotations.AllOpen

@AllOpen
class AbTestEnabledUseCase constructor(
    private val abTestService: AbTestService,
) {
    operator fun invoke(test: ABTest): Boolean {
        return abTestService.isFeatureEnabled(test)
    }

}
