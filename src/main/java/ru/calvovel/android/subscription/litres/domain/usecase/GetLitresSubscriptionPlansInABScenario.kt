/*
 * Chooses the subscription plans for a landing or book card screen from that screen's A/B test.
 * When the test status is missing, switched off or lists no plan ids, the old plans are loaded.
 * Otherwise the new plans are loaded and narrowed to the listed ids.
 */
package ru.calvovel.android.subscription.litres.domain.usecase

import ru.calvovel.android.core.models.domain.LitresSubscriptionPlanDomain
import ru.calvovel.android.core.utils.rightOrNull
import ru.calvovel.android.subscription.litres.domain.model.LitresSubscriptionPlansAbType

class GetLitresSubscriptionPlansInABScenario(
    private val getSubscriptionPlansScenario: GetSubscriptionPlansScenario,
    private val getNewSubscriptionPlansABTestStatus: GetNewSubscriptionPlansABTestStatus
) {
    suspend operator fun invoke(abType: LitresSubscriptionPlansAbType): List<LitresSubscriptionPlanDomain>? {
        val abTestStatus = getNewSubscriptionPlansABTestStatus.invoke(abType)

        /**
         * Return old plans list if AB-test is disabled
         */
        if (abTestStatus == null || !abTestStatus.enabled || abTestStatus.planIds.isEmpty()) {
            return getSubscriptionPlansScenario.invoke(SubscriptionPlansRequestType.OLD_PLANS).rightOrNull()
        }

        // An empty list after filtering is returned as it is, with no fallback to the old plans.
        val newPlans = getSubscriptionPlansScenario(SubscriptionPlansRequestType.NEW_PLANS).rightOrNull()?.filter {
            abTestStatus.planIds.contains(it.subscriptionPlanType.planId)
        }

        return when(abType) {
            LitresSubscriptionPlansAbType.LANDING ->
                newPlans
            // Example: ids [30, 10] and new plans [10, 20, 30] give [10, 30] for landing and [30,
            // 10] here.
            LitresSubscriptionPlansAbType.BOOKCARD ->
                newPlans?.sortedBy { plan -> abTestStatus.planIds.indexOf(plan.subscriptionPlanType.planId) }
        }
    }
}
