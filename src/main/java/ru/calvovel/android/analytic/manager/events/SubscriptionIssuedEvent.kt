/*
 * Defines the event for an issued subscription, which sends the source entry plus the coupon flag,
 * duration and price.
 */
package ru.calvovel.android.analytic.manager.events

import ru.calvovel.android.core.models.analytic.SourceInternal

data class SubscriptionIssuedEvent(
    val duration: Int,
    val price: Int,
    val couponInsert: Boolean,
    override val source: SourceInternal = SourceInternal.LitresSubscriptionLanding,
    override val name: String = SubscriptionLandingEvent.SUBSCRIPTION_ISSUED,
) : SubscriptionLandingEvent {

    override fun getAsParams(): Map<String, Any> {
        // The copy starts from the source entry, so any of the three puts that share its key would
        // override it.
        return super.getAsParams().toMutableMap().apply {
            // Unlike save_card in the cancel event, this flag stays a Boolean value.
            put(SubscriptionLandingEvent.COUPON_INSERT_PARAM, couponInsert)
            put(SubscriptionLandingEvent.DURATION_PARAM, duration)
            put(SubscriptionLandingEvent.PRICE_PARAM, price)
        }
    }
}
