/*
 * Reports a successful subscription purchase, adding promo price and counter only when present.
 */
package ru.calvovel.android.analytic.manager.events

import ru.calvovel.android.core.models.analytic.SourceInternal

data class SubscriptionPurchaseSuccessEvent(
    val promoPrice: Int?,
    val promoCounter: Int?,
    override val source: SourceInternal,
    override val name: String = "subscription_purchase_success"
) : SubscriptionLandingEvent {

    override fun getAsParams(): Map<String, Any> {
        val asParams = super.getAsParams()
        val map = mutableMapOf<String, Any>()
        // Null promo values are skipped because the map holds only non-null values; price 99 and
        // counter null add just subscr_promo_price=99.
        promoPrice?.let { map.put("subscr_promo_price", it) }
        promoCounter?.let { map.put("subscr_promo_counter", it) }
        return asParams + map
    }
}
