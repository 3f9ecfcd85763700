package ru.calvovel.android.features.brivito.analytics

import ru.calvovel.android.analytic.manager.AnalyticManager

class BriviToAnalyticsImpl(
    private val analyticManager: AnalyticManager,
) : BriviToAnalytics {
    /**
     * Forwards the event name and parameters unchanged; the name is expected to be one of
     * BriviToEvents.
     */
    override fun trackBriviToEvent(
        eventName: String,
        params: Map<String, String>
    ) {
        analyticManager.trackEvent(eventName, params)
    }
}
