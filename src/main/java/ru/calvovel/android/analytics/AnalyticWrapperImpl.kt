/*
 * Sends analytics events to two trackers. trackEvent wraps the name and parameters in an Event for
 * AppAnalytics' asynchronous call and then also passes them to AnalyticManager.
 * trackEventInLitresTracker sends them only to AnalyticManager.
 */
package ru.calvovel.android.analytics

import ru.calvovel.android.analytic.manager.AnalyticManager
import ru.calvovel.android.core.analytics.AppAnalytics
import ru.calvovel.android.core.models.Event

class AnalyticWrapperImpl(
    private val appAnalytics: AppAnalytics,
    private val analyticManager: AnalyticManager
) : AnalyticWrapper {

    override fun trackEvent(eventName: String, params: Map<String, Any>) {
        // The event name fills two argument positions, with an empty string and null for the rest.
        val event = Event(params, eventName, eventName, "", null)
        appAnalytics.trackEventAsync(event)
        analyticManager.trackEvent(eventName, params)
    }

    override fun trackEventInLitresTracker(eventName: String, params: Map<String, Any>) {
        analyticManager.trackEvent(eventName, params)
    }
}
