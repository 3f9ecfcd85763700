/*
 * Supplies a subscription status for analytics, or null when there is none.
 */
package ru.calvovel.android.analytic.manager.provider.subscription

interface SubscriptionProvider {
    suspend fun getSubscriptionAnalyticsStatus(): String?
}
