/*
 * Subscription-landing analytics event that carries a banner name, with its source and event name
 * defaulted.
 */
package ru.calvovel.android.analytic.manager.events

import ru.calvovel.android.core.models.analytic.SourceInternal

data class DeviceBannerViewEvent(
    val bannerName: String,
    override val source: SourceInternal  = SourceInternal.LitresSubscriptionLanding,
    override val name: String = "device_banner_view"
) : SubscriptionLandingEvent {

    /**
     * With map plus, a "name" key already in the inherited params is replaced by the banner name.
     */
    override fun getAsParams(): Map<String, Any> = super.getAsParams() + mapOf(
        "name" to bannerName
    )
}
