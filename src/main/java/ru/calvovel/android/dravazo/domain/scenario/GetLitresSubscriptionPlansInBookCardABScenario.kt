/*
 * Chooses the subscription plans for the book card. Old plans are used when the A/B test status is
 * missing or disabled, or when its planIdToTariffIdsMap is empty; otherwise new plans are limited
 * to the test's tariffIds and ordered by them.
 */
package ru.calvovel.android.dravazo.domain.scenario

import ru.calvovel.android.core.models.domain.LitresSubscriptionPlanDomain
import ru.calvovel.android.core.utils.rightOrNull
import ru.calvovel.android.subscription.litres.domain.usecase.GetSubscriptionPlansScenario
import ru.calvovel.android.subscription.litres.domain.usecase.SubscriptionPlansRequestType

class GetLitresSubscriptionPlansInBookCardABScenario(
    private val getSubscriptionPlansScenario: GetSubscriptionPlansScenario,
    private val getSubscriptionPlansBookCardABTestStatusScenario: GetSubscriptionPlansBookCardABTestStatusScenario
) {
    suspend operator fun invoke(): List<LitresSubscriptionPlanDomain>? {
        val subscriptionTestStatus = getSubscriptionPlansBookCardABTestStatusScenario()

        return if (subscriptionTestStatus == null || !subscriptionTestStatus.enabled || subscriptionTestStatus.planIdToTariffIdsMap.isEmpty()) {
            // rightOrNull turns a failed plans request into null, in both branches.
            getSubscriptionPlansScenario(SubscriptionPlansRequestType.OLD_PLANS).rightOrNull()
        } else {
            // Example: with tariffIds [b, a] and new plans with tariff ids a, b and c, the result
            // is the b plan then the a plan, and c is dropped.
            getSubscriptionPlansScenario(SubscriptionPlansRequestType.NEW_PLANS).rightOrNull()
                ?.filter { subscriptionTestStatus.tariffIds.contains(it.tariffId) }
                ?.sortedBy { subscriptionTestStatus.tariffIds.indexOf(it.tariffId) }
        }
    }
}
