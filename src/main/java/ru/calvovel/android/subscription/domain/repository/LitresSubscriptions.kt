/*
 * Holds the period items and the best-priced plan, and finds a plan among the items by class id or
 * month count.
 */
package ru.calvovel.android.subscription.domain.repository

import ru.calvovel.android.core.models.domain.LitresSubscriptionPlanDomain
import ru.calvovel.android.subscription.ui.adapters.period.subscription.PeriodSubscriptionItem

data class LitresSubscriptions(
    val periodSubscriptions: List<PeriodSubscriptionItem>,
    val bestPricedPlan: LitresSubscriptionPlanDomain?,
) {
    /**
     * True only with two or more items, so a single plan offers no choice of periods.
     */
    val containsPeriodSubscriptions: Boolean
        get() = periodSubscriptions.size > 1

    @Suppress("NestedBlockDepth")
    fun getPlanById(id: Int): LitresSubscriptionPlanDomain? {
        periodSubscriptions.forEach { period ->
            val targetSubscriptionPlan = period.subscriptionPlan

            if (targetSubscriptionPlan.classId == id) {
                return targetSubscriptionPlan
            }
        }
        return null
    }

    @Suppress("NestedBlockDepth")
    fun getPlanByMonthsCount(monthsCount: Int): LitresSubscriptionPlanDomain? {
        periodSubscriptions.forEach { period ->
            val targetSubscriptionPlan = period.subscriptionPlan

            if (targetSubscriptionPlan.duration == monthsCount) {
                return targetSubscriptionPlan
            }
        }
        return null
    }
}
