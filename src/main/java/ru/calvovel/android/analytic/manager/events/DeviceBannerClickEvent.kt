/*
 * Subscription landing event for a device banner click. Its source defaults to the subscription
 * landing, and it adds the banner name under "name" to the inherited params.
 */
package ru.calvovel.android.analytic.manager.events

import ru.calvovel.android.core.models.analytic.SourceInternal

data class DeviceBannerClickEvent(
    val bannerName: String,
    override val source: SourceInternal = SourceInternal.LitresSubscriptionLanding,
    override val name: String = "device_banner_click",
): SubscriptionLandingEvent {
    override fun getAsParams(): Map<String, Any> = super.getAsParams() + mapOf(
        "name" to bannerName
    )
}
