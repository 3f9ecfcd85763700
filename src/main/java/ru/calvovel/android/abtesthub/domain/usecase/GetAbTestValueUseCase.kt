/*
 * Forwards a test to the A/B test service and returns its value, or null when the service has
 * none; callers invoke it like a function.
 */
package ru.calvovel.android.abtesthub.domain.usecase

import ru.calvovel.android.abtesthub.ABTest
import ru.calvovel.android.abtesthub.ABTestValue
import ru.calvovel.android.abtesthub.AbTestService
import ru.calvovel.android.core.annotations.AllOpen

@AllOpen
class GetAbTestValueUseCase constructor(
    private val abTestService: AbTestService,
) {
    operator fun invoke(test: ABTest): ABTestValue? {
        return abTestService.getFeatureValue(abTest = test)
    }

}
