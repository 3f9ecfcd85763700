/*
 * Defines the auto-renewal cancellation event. Its parameter map always holds the monetization
 * type and saved-card flag, adds the plan rate only when it is known, and then merges in the
 * source parameters from SubscriptionLandingEvent.
 */
package ru.calvovel.android.analytic.manager.events

import ru.calvovel.android.core.analytics.model.SubscriptionPlanTypeAnalytic
import ru.calvovel.android.core.models.analytic.SourceInternal

data class SubscriptionAutoRenewalCancel(
    val hasSaveCard: Boolean,
    val monetizationType: String = SubscriptionLandingEvent.DEFAULT_MONETIZATION_TYPE_PARAM,
    override val source: SourceInternal = SourceInternal.LitresSubscriptionLanding,
    override val name: String = SubscriptionLandingEvent.SUBSCRIPTION_AUTO_RENEWAL_CANCEL,
    val subscriptionType: SubscriptionPlanTypeAnalytic?
) : SubscriptionLandingEvent {

    override fun getAsParams(): Map<String, Any> {
        return buildMap<String, Any> {
            put(SubscriptionLandingEvent.MONETIZATION_TYPE_PARAM, monetizationType)
            // The flag is sent as the number 1 or 0, not as a Boolean.
            put(SubscriptionLandingEvent.SAVE_CARD_PARAM, if (hasSaveCard) 1 else 0)
            subscriptionType?.let { put(SubscriptionLandingEvent.RATE_PARAM, it.paramName) }
            // This runs last, so a source entry would replace any earlier entry that has the same
            // key.
            putAll(super.getAsParams())
        }
    }
}
