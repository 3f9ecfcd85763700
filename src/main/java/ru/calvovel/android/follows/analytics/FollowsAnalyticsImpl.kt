/*
 * Implements FollowsAnalytics by passing the event name and parameters unchanged to
 * AnalyticManager.trackEvent.
 */
package ru.calvovel.android.follows.analytics

import ru.calvovel.android.analytic.manager.AnalyticManager

class FollowsAnalyticsImpl(
    private val analyticManager: AnalyticManager,
) : FollowsAnalytics {
    override fun trackFollowsEvent(eventName: String, params: Map<String, String>) {
        analyticManager.trackEvent(eventName, params)
    }
}
