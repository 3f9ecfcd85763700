/*
 * Sends the news-screen event to AnalyticManager with no parameters; the event name is the same
 * string as PROFILE_NOTIFICATION_LIST_OPENED.
 */
package ru.calvovel.android.news.analytics

import ru.calvovel.android.analytic.manager.AnalyticManager

class NewsAnalyticsImpl(
    private val analyticManager: AnalyticManager
) : NewsAnalytics {

    override fun onOpenNewsScreen() {
        analyticManager.trackEvent(NOTIFICATIONS_LIST_VIEW, emptyMap())
    }

    companion object {
        const val NOTIFICATIONS_LIST_VIEW = "notifications_list_view"
    }
}
