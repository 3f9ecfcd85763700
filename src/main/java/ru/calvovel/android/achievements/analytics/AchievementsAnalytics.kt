package ru.calvovel.android.achievements.analytics

/**
 * Interface for feature related analytics events logging.
 */
interface AchievementsAnalytics {
    /**
     * params keys come from AchievementsAnalyticsParams, names from AchievementsEvents.
     */
    fun trackAchievementsEvent(eventName: String, params: Map<String, String>)
}
