/*
 * Contract for sending subscription upsell analytics events with string parameters.
 */
package ru.calvovel.android.features.subscriptionupsell.analytics

interface SubscriptionUpsellAnalytics {
    fun trackSubscriptionUpsellEvent(eventName: String, params: Map<String, String>)
}
