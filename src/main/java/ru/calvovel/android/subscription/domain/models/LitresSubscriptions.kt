/*
 * Holds the period subscription items together with the best-priced plan, which may be null.
 */
package ru.calvovel.android.subscription.domain.models

import ru.calvovel.android.core.models.domain.LitresSubscriptionPlanDomain
import ru.calvovel.android.subscription.ui.adapters.period.subscription.PeriodSubscriptionItem

data class LitresSubscriptions(
    val periodSubscriptions: List<PeriodSubscriptionItem>,
    val bestPricedPlan: LitresSubscriptionPlanDomain?,
) {

    /**
     * True only for two or more items, so a single item counts as having none.
     */
    val containsPeriodSubscriptions: Boolean
        get() = periodSubscriptions.size > 1
}
