package ru.calvovel.android.analytic.base.logging

import ru.calvovel.android.core.preferences.LTPreferences

/**
 * The analytics layer's own settings, such as the development switch for event logging, read
 * from the app's preferences.
 */
class AnalyticsManagerRepository private constructor() {

    fun getBooleanValue(key: String, default: Boolean): Boolean =
        LTPreferences.getInstance().getBoolean(key, default)

    companion object {
        @JvmStatic
        val instance: AnalyticsManagerRepository by lazy { AnalyticsManagerRepository() }
    }
}

/** Keys of the analytics settings. */
object AnalyticsEvents {
    object Development {
        const val LOG_EVENTS = "analytics_log_events"
    }
}
