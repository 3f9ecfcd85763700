/*
 * Picks which subscription plans the landing shows from the A/B test state. New plans are filtered
 * to the test's plan ids, and old plans are returned as they are; a failed fetch gives null.
 */
package ru.calvovel.android.subscription.domain.scenario

import ru.calvovel.android.core.models.domain.LitresSubscriptionPlanDomain
import ru.calvovel.android.core.utils.rightOrNull
import ru.calvovel.android.subscription.litres.domain.usecase.GetSubscriptionPlansScenario
import ru.calvovel.android.subscription.litres.domain.usecase.SubscriptionPlansRequestType

class GetLitresSubscriptionPlansInLandingABScenario(
    private val getSubscriptionPlansScenario: GetSubscriptionPlansScenario,
    private val getSubscriptionPlansLandingABTestStatusScenario: GetSubscriptionPlansLandingABTestStatusScenario,
) {

    suspend operator fun invoke(): List<LitresSubscriptionPlanDomain>? {
        val abTestState = getSubscriptionPlansLandingABTestStatusScenario()
        // A null state, a disabled test or an empty id list all fall back to old plans.
        return if (abTestState != null && abTestState.enabled && abTestState.planIds.isNotEmpty()) {
            // Only new plans whose planId is listed in the test survive; a failed fetch stays
            // null.
            getSubscriptionPlansScenario(SubscriptionPlansRequestType.NEW_PLANS).rightOrNull()
                ?.filter { plan ->
                    abTestState.planIds.contains(plan.subscriptionPlanType.planId)
                }
        } else {
            getSubscriptionPlansScenario(SubscriptionPlansRequestType.OLD_PLANS).rightOrNull()
        }
    }
}
