/*
 * Passes each achievements event name and its parameter map straight to the injected
 * AnalyticManager's trackEvent.
 */
package ru.calvovel.android.achievements.analytics

import ru.calvovel.android.analytic.manager.AnalyticManager

class AchievementsAnalyticsImpl(private val analyticsManager: AnalyticManager) : AchievementsAnalytics {

    override fun trackAchievementsEvent(eventName: String, params: Map<String, String>) {
        analyticsManager.trackEvent(eventName, params)
    }

}
