/*
 * Defines the buy-click event for the subscription page. It sends the source entry together with
 * the selected plan rate.
 */
package ru.calvovel.android.analytic.manager.events

import ru.calvovel.android.core.analytics.model.SubscriptionPlanTypeAnalytic
import ru.calvovel.android.core.models.analytic.SourceInternal

data class SubscriptionPageBuyClick(
    val rate: SubscriptionPlanTypeAnalytic,
    override val source: SourceInternal = SourceInternal.LitresSubscriptionLanding,
    override val name: String = SubscriptionLandingEvent.SUBSCRIPTION_PAGE_BUY_CLICK
) : SubscriptionLandingEvent {

    override fun getAsParams(): Map<String, Any> {
        return super.getAsParams().toMutableMap().apply {
            // Because rate is non-null here, this entry is always present, unlike the optional
            // rate in the auto-renewal events.
            put(SubscriptionLandingEvent.RATE_PARAM, rate.paramName)
        }
    }
}
