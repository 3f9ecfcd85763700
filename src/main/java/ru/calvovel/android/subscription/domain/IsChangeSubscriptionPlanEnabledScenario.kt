/*
 * Tells whether plan changing is enabled by asking the A/B test service about the
 * ChangeSubscriptionPlan feature.
 */
package ru.calvovel.android.subscription.domain

import ru.calvovel.android.abtesthub.ABTest
import ru.calvovel.android.abtesthub.AbTestService

class IsChangeSubscriptionPlanEnabledScenario(
    private val abTestService: AbTestService
) {

    operator fun invoke(): Boolean {
        return abTestService.isFeatureEnabled(ABTest.ChangeSubscriptionPlan)
    }
}
