/*
 * Defines the auto-renewal account event, which keeps the fixed name and landing-page source by
 * default and sends at most one parameter, the plan rate.
 */
package ru.calvovel.android.analytic.manager.events

import ru.calvovel.android.core.analytics.model.SubscriptionPlanTypeAnalytic
import ru.calvovel.android.core.models.analytic.SourceInternal

data class SubscriptionAutoRenewalAccount(
    override val source: SourceInternal = SourceInternal.LitresSubscriptionLanding,
    override val name: String = SubscriptionLandingEvent.SUBSCRIPTION_AUTO_RENEWAL_ACCOUNT,
    val subscriptionType: SubscriptionPlanTypeAnalytic?
) : SubscriptionLandingEvent {

    // Only the plan rate is reported here, without the source params
    override fun getAsParams(): Map<String, Any> {
        return buildMap<String, Any> {
            // A null subscriptionType leaves the map empty; otherwise it holds the single entry
            // rate mapped to paramName.
            subscriptionType?.let { put(SubscriptionLandingEvent.RATE_PARAM, it.paramName) }
        }
    }
}
