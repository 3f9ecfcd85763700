package ru.calvovel.android.customdebug.logs.domain

/** The analytics services whose events are written to log files: the chip [title] and the files' [fileNamePrefix]. */
enum class AnalyticsLogSource(val title: String, val fileNamePrefix: String) {
    APPSFLYER("AppsFlyer", "appsflyer_log"),
    LITRES_ANALYTICS("Analytics", "analytics_log"),
}
