/*
 * Analytics event for a subscription page view that adds optional promo price and promo counter to
 * the inherited parameters.
 */
package ru.calvovel.android.analytic.manager.events

import ru.calvovel.android.core.models.analytic.SourceInternal

data class SubscriptionPageViewEvent(
    val promoPrice: Int?,
    val promoCounter: Int?,
    override val source: SourceInternal,
    override val name: String = "subscription_page_view"
) : SubscriptionLandingEvent {
    override fun getAsParams(): Map<String, Any> {
        return super<SubscriptionLandingEvent>.getAsParams() + buildMap {
            // Null promo values are left out entirely, so the map keeps non-null Any values.
            promoPrice?.let { put("subscr_promo_price", it) }
            promoCounter?.let { put("subscr_promo_counter", it) }
        }
    }
}
