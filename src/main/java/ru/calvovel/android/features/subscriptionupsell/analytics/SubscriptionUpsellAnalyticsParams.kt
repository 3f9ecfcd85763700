/*
 * Holds parameter key names that are attached to subscription upsell analytics events.
 */
package ru.calvovel.android.features.subscriptionupsell.analytics

object SubscriptionUpsellAnalyticsParams {
    const val SOURCE_INTERNAL = "source_internal"
}
