/*
 * Analytics debug switches: a mutable prod-mode flag and a timeout test toggle.
 */
package ru.calvovel.android.customdebug.domain.repository

interface AnalyticsRepository {
    var isAnalyticsProdModeEnabled: Boolean
    fun setTestTimeOutSendReadReportEnabled(isEnabled: Boolean, timeOut: Long?)
    fun isTestTimeOutSendReadReportEnabled(): Boolean
}
