/*
 * Sends banner analytics events through the analytics manager: view, click, buy and success. Every
 * event carries one shared parameter map built from the banner's event data and position. Buy and
 * success events add revenue, and a buy event also adds the purchase type when one is given.
 */
package ru.calvovel.android.banner

import ru.calvovel.android.analytic.manager.AnalyticManager
import ru.calvovel.android.core.analytics.AnalyticsPurchaseType
import ru.calvovel.android.core.models.banner.BannerFromServerDomain

/**
 * Implementation of [BannerAnalytics] that uses [AnalyticManager] to send analytics events.
 */
class BannerAnalyticsImpl(
    private val analyticsManager: AnalyticManager,
) : BannerAnalytics {
    override fun sendBannerBuyEvent(
        banner: BannerFromServerDomain,
        purchaseType: AnalyticsPurchaseType?,
        revenue: Float,
    ) {
        // Map plus returns a new map. "mm_type" is added only when purchaseType is non-null, and
        // "revenue" is added in every case, so a null type with revenue 0.0 still yields the base
        // map plus revenue.
        val params = buildAnalyticsParams(banner)
            .let { params ->
                purchaseType?.let { params + ("mm_type" to it.value) } ?: params
            }
            .let { params ->
                params + ("revenue" to revenue)
            }
        analyticsManager.trackEvent("adv_banner_buy", params)
    }

    override fun sendBannerClickedEvent(
        banner: BannerFromServerDomain,
    ) {
        val params = buildAnalyticsParams(banner)
        analyticsManager.trackEvent("adv_banner_click", params)
    }

    override fun sendBannerSuccess(
        banner: BannerFromServerDomain,
        type: BannerAnalytics.RenewableType,
        revenue: Float,
    ) {
        // The when is used as a value over the enum, so it must stay exhaustive, and a new
        // RenewableType fails to compile until it gets an event name here.
        val eventName = when (type) {
            BannerAnalytics.RenewableType.Belverex -> "adv_banner_belverex_success"
            BannerAnalytics.RenewableType.Subscription -> "adv_banner_subscription_success"
        }
        val params =
            buildAnalyticsParams(banner)
                .let { params ->
                    params + ("revenue" to revenue)
                }
        analyticsManager.trackEvent(eventName, params)
    }

    override fun sendBannerViewedEvent(
        banner: BannerFromServerDomain,
    ) {
        val params = buildAnalyticsParams(banner)
        analyticsManager.trackEvent("adv_banner_view", params)
    }

    companion object {
        /**
         * "block_title" is left out when bannerTitle is null. The campaign id is written under two
         * keys, and placeSlug is written under two keys as well.
         */
        private fun buildAnalyticsParams(domain: BannerFromServerDomain): Map<String, Any> {
            return buildMap<String, Any> {
                set("block_type", "banners")
                domain.bannerTitle?.let { set("block_title", it) }
                set("block_name", domain.eventData.placeSlug)
                set("ad_campaign_id", domain.eventData.campaignId)
                set("campaign_id", domain.eventData.campaignId)
                set("banner_id", domain.eventData.bannerId)
                set("app_id", domain.eventData.appId)
                set("place_slug", domain.eventData.placeSlug)
                set("banner_position", domain.position)
            }
        }
    }
}
