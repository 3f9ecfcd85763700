/*
 * Sends a fixed analytics event with an empty parameter map to the AnalyticManager when the
 * profile, bonus list or FAQ screen opens.
 */
package ru.calvovel.android.profile.analytics

import ru.calvovel.android.analytic.manager.AnalyticManager

class ProfileAnalyticsImpl(private val analyticManager: AnalyticManager):ProfileAnalytics {

    /**
     * The profile screen is reported under the settings event name, and FAQ below under the
     * support name.
     */
    override fun onOpenProfileScreen() {
        analyticManager.trackEvent(SETTINGS_VIEW, emptyMap())
    }

    override fun onOpenBonusScreen() {
        analyticManager.trackEvent(BONUS_LIST_PAGE_VIEW, emptyMap())
    }

    override fun onOpenFAQScreen() {
        analyticManager.trackEvent(SUPPORT_PAGE_VIEW, emptyMap())
    }

    /**
     * These strings are the event names passed to trackEvent, so changing one changes what is
     * recorded.
     */
    companion object {
        const val BONUS_LIST_PAGE_VIEW = "bonuses_list_page_view"
        const val SETTINGS_VIEW = "settings_view"
        const val SUPPORT_PAGE_VIEW = "support_page_view"
    }
}
