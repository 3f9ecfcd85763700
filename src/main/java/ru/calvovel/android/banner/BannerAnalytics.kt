package ru.calvovel.android.banner

import ru.calvovel.android.core.analytics.AnalyticsPurchaseType
import ru.calvovel.android.core.models.banner.BannerFromServerDomain

/**
 * Analytics of the server banners: shown, clicked, and a purchase made from a banner.
 */
interface BannerAnalytics {

    fun sendBannerBuyEvent(
        banner: BannerFromServerDomain,
        purchaseType: AnalyticsPurchaseType?,
        revenue: Float,
    )

    fun sendBannerClickedEvent(
        banner: BannerFromServerDomain,
    )

    fun sendBannerSuccess(
        banner: BannerFromServerDomain,
        type: RenewableType,
        revenue: Float,
    )

    fun sendBannerViewedEvent(
        banner: BannerFromServerDomain,
    )

    /** The renewable product a banner purchase bought. */
    enum class RenewableType {
        Belverex,
        Subscription,
    }
}
