/*
 * Holds the event name for the subscription management screen view.
 */
package ru.calvovel.android.analytic.manager.events

object SubscriptionManagementEvent {
    const val SUBSCRIPTION_MANAGEMENT_VIEW = "lk_subscription_view"
}
