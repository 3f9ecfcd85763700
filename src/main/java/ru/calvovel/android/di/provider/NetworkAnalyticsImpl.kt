/*
 * Forwards network-layer analytics to two sinks. The no-Wi-Fi alert goes to the injected
 * AnalyticManager as a named event. Each error kind goes to the global app analytics under its own
 * status category.
 */
package ru.calvovel.android.di.provider

import ru.calvovel.android.analytic.manager.AnalyticManager
import ru.calvovel.android.analytics.di.Analytics
import ru.calvovel.android.core.models.analytic.AnalyticArtType
import ru.calvovel.android.network.di.analytics.NetworkAnalytics

class NetworkAnalyticsImpl(
    val analyticManager: AnalyticManager
): NetworkAnalytics {

    override fun noWifiAlertShowed(artType: AnalyticArtType) {
        // The event carries a single parameter, art_type, filled from the art type's nameParam.
        analyticManager.trackEvent(
            NO_WIFI_ALERT_SHOWED,
            mapOf("art_type" to artType.nameParam)
        )
    }

    override fun trackAppError(main: String, detail: String?) {
        // The three error methods differ only in the category string ("Application status",
        // "Network status", "Purchase status"). main and detail pass through unchanged, and detail
        // may be null.
        Analytics.appAnalytics.trackAppError(
            "Application status",
            main,
            detail
        )
    }

    override fun trackNetworkError(main: String, detail: String?) {
        Analytics.appAnalytics.trackAppError(
            "Network status",
            main,
            detail
        )
    }

    override fun trackPurchaseError(main: String, detail: String?) {
        Analytics.appAnalytics.trackAppError(
            "Purchase status",
            main,
            detail
        )
    }

    companion object {
        const val NO_WIFI_ALERT_SHOWED = "no_wifi_alert_view"
    }
}
