/*
 * Picks the subscription plans to show for one A/B test placement. The test status decides the
 * path. If the status is missing, disabled or has no plan ids, the repository's plans come back as
 * loaded. Otherwise only plans whose id the test lists are kept, and for BOOKCARD they are sorted
 * into the test's order.
 */
package ru.calvovel.android.subscription.litres.domain.usecase

import ru.calvovel.android.core.models.domain.LitresSubscriptionPlanDomain
import ru.calvovel.android.core.utils.rightOrNull
import ru.calvovel.android.subscription.litres.domain.model.LitresSubscriptionPlansAbType
import ru.calvovel.android.subscription.litres.domain.repository.LitresSubscriptionPlansRepository

class GetLitresSubscriptionPlansInABUseCase(
    private val litresSubscriptionRepository: LitresSubscriptionPlansRepository,
    private val getNewSubscriptionPlansABTestStatus: GetNewSubscriptionPlansABTestStatus,
) {
    /**
     * The early-return load ignores all and always passes false; only the test path forwards it.
     */
    suspend operator fun invoke(
        abType: LitresSubscriptionPlansAbType,
        experimental: Boolean,
        all: Boolean,
    ): List<LitresSubscriptionPlanDomain>? {
        // Without an active test with plan ids the regular plans are loaded
        val status = getNewSubscriptionPlansABTestStatus.invoke(abType)
            .takeIf { status -> status?.enabled == true && status.planIds.isNotEmpty() }
            ?: return litresSubscriptionRepository.loadPlansOrNull(experimental, false).rightOrNull()
        // A null load stays null through the safe calls, so the method returns null instead of an
        // empty list.
        return litresSubscriptionRepository.loadPlansOrNull(experimental, all).rightOrNull()
            ?.filter { plan ->
                status.planIds.contains(plan.subscriptionPlanType.planId)
            }?.let { plans ->
                when (abType) {
                    LitresSubscriptionPlansAbType.LANDING -> {
                        plans
                    }

                    LitresSubscriptionPlansAbType.BOOKCARD -> {
                        // Example: planIds [5, 2] with loaded plans 2 then 5 returns 5 then 2.
                        plans.sortedWith(SubscriptionPlanIdComparator(status))
                    }
                }
            }
    }
}
