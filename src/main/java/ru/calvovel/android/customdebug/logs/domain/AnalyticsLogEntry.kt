/*
 * One analytics log line with its source, time text and message.
 */
package ru.calvovel.android.customdebug.logs.domain

data class AnalyticsLogEntry(
    val source: AnalyticsLogSource,
    val time: String,
    val message: String,
)
