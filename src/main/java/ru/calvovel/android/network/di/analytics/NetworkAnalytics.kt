/*
 * Reporting hooks for network, purchase and app errors, each a main text plus optional detail, and
 * a shown no-Wi-Fi alert by art type.
 */
package ru.calvovel.android.network.di.analytics

import ru.calvovel.android.core.models.analytic.AnalyticArtType

interface NetworkAnalytics {
    fun trackNetworkError(main: String, detail: String?)
    fun trackPurchaseError(main: String, detail: String?)
    fun trackAppError(main: String, detail: String?)
    fun noWifiAlertShowed(artType: AnalyticArtType)
}
