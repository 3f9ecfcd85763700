/*
 * Orders plans by where their plan id sits in the test status's planIds list, so sorting follows
 * the test's order.
 */
package ru.calvovel.android.subscription.litres.domain.usecase

import ru.calvovel.android.core.models.domain.LitresSubscriptionPlanDomain
import ru.calvovel.android.subscription.litres.domain.model.SubscriptionPlansABTestStatus

class SubscriptionPlanIdComparator(private val status: SubscriptionPlansABTestStatus) :
    Comparator<LitresSubscriptionPlanDomain> {
    override fun compare(o1: LitresSubscriptionPlanDomain, o2: LitresSubscriptionPlanDomain): Int {
        // indexOf gives -1 for an id not in the list, so such a plan sorts before every listed
        // one. Example: planIds [7, 3] ranks 7 (index 0) ahead of 3 (index 1).
        return status.planIds.indexOf(o1.subscriptionPlanType.planId).compareTo(
            status.planIds.indexOf(o2.subscriptionPlanType.planId)
        )
    }
}
