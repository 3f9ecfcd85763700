/*
 * Analytics event for a click on a subscription-landing period tab, carrying the chosen duration.
 */
package ru.calvovel.android.analytic.manager.events

import ru.calvovel.android.core.models.analytic.SourceInternal

data class SubscriptionPageTabPeriodsClick(
    val duration: Int,
    override val source: SourceInternal = SourceInternal.LitresSubscriptionLanding,
    override val name: String = "subscription_page_tab_periods_click"
) : SubscriptionLandingEvent {
    override fun getAsParams(): Map<String, Any> {
        // The right-hand map wins on key clashes, so this duration overrides any inherited one.
        return super<SubscriptionLandingEvent>.getAsParams() + mapOf("duration" to duration)
    }
}
