/*
 * Decides whether any of the given subscription plan ids belongs to the book-card A/B test of new
 * subscription plans.
 */
package ru.calvovel.android.dravazo.domain.usecase

import ru.calvovel.android.subscription.litres.domain.model.LitresSubscriptionPlansAbType
import ru.calvovel.android.subscription.litres.domain.usecase.GetNewSubscriptionPlansABTestStatus

class AreSubscriptionPlansInAbUseCase(
    private val getNewSubscriptionPlansABTestStatus: GetNewSubscriptionPlansABTestStatus
) {

    operator fun invoke(planIds: List<Long>): Boolean {
        // An empty list returns false without querying the test status.
        return if (planIds.isEmpty()) {
            false
        } else {
            val abStatus = getNewSubscriptionPlansABTestStatus(LitresSubscriptionPlansAbType.BOOKCARD)
            // True only if the status is non-null, enabled and lists at least one given id, e.g.
            // ids [5, 7] against test ids [7] gives true.
            abStatus?.enabled == true && planIds.any { planId ->
                abStatus.planIds.contains(planId)
            }
        }
    }
}
