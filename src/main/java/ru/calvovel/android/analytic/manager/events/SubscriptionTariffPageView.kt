/*
 * Reports a view of the subscription tariff page with the ids of its enabled plans.
 */
package ru.calvovel.android.analytic.manager.events

import ru.calvovel.android.core.models.analytic.SourceInternal

data class SubscriptionTariffPageView(
    val enabledPlans: List<Long>,
    override val source: SourceInternal,
    override val name: String = "subscription_tariff_page_view"
) : SubscriptionLandingEvent {

    override fun getAsParams(): Map<String, Any> {
        // joinToString separates ids with ", ", so plans [3, 7] become "3, 7" and an empty list
        // sends "".
        return super.getAsParams() + mapOf("enable_subscription_plan" to enabledPlans.joinToString())
    }
}
