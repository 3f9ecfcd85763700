/*
 * Implements the upsell analytics contract by forwarding each event name and parameter map
 * unchanged to the shared AnalyticManager.
 */
package ru.calvovel.android.features.subscriptionupsell.analytics

import ru.calvovel.android.analytic.manager.AnalyticManager

class SubscriptionUpsellAnalyticsImpl(private val analyticManager: AnalyticManager) : SubscriptionUpsellAnalytics {
    override fun trackSubscriptionUpsellEvent(eventName: String, params: Map<String, String>) =
        analyticManager.trackEvent(eventName, params)
}
