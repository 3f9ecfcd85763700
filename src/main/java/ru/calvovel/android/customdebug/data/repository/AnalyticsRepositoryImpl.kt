/*
 * Persists analytics debug switches in preferences: sending analytics to production, and a short
 * read report timeout with its value. Each accessor reads or writes preferences directly and
 * nothing is cached here, so a change is visible to the next read.
 */
package ru.calvovel.android.customdebug.data.repository

import ru.calvovel.android.core.preferences.BaseLTPreferences
import ru.calvovel.android.customdebug.domain.repository.AnalyticsRepository

internal class AnalyticsRepositoryImpl(
    private val preferences: BaseLTPreferences
) : AnalyticsRepository {

    /**
     * Reads false until the key has been written.
     */
    override var isAnalyticsProdModeEnabled: Boolean
        get() = preferences.getBoolean(PREF_ANALYTICS_SEND_TO_PROD, defValue = false)
        set(isEnabled) = preferences.putBoolean(PREF_ANALYTICS_SEND_TO_PROD, isEnabled)

    override fun isTestTimeOutSendReadReportEnabled(): Boolean =
        preferences.getBoolean(PREF_ANALYTICS_SET_SHORT_TIMEOUT_FOR_READ_REPORT, defValue = false)

    override fun setTestTimeOutSendReadReportEnabled(isEnabled: Boolean, timeOut: Long?) {
        preferences.putBoolean(PREF_ANALYTICS_SET_SHORT_TIMEOUT_FOR_READ_REPORT, isEnabled)
        // A null timeOut updates only the flag and leaves any previously stored timeout value in
        // place.
        timeOut?.let {
            preferences.putLong(PREF_ANALYTICS_TIMEOUT_FOR_READ_REPORT, value = it)
        }
    }

    private companion object {
        const val PREF_ANALYTICS_SEND_TO_PROD = "ru.calvovel.android.PREF_ANALYTICS_SEND_TO_PROD"
        const val PREF_ANALYTICS_TIMEOUT_FOR_READ_REPORT = "PREF_ANALYTICS_TIMEOUT_FOR_READ_REPORT"
        const val PREF_ANALYTICS_SET_SHORT_TIMEOUT_FOR_READ_REPORT =
            "PREF_ANALYTICS_SET_SHORT_TIMEOUT_FOR_READ_REPORT"
    }
}
