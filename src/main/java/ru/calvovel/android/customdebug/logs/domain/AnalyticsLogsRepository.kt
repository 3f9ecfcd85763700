/*
 * Returns the stored analytics entries for a single source.
 */
package ru.calvovel.android.customdebug.logs.domain

interface AnalyticsLogsRepository {
    fun getEntries(source: AnalyticsLogSource): List<AnalyticsLogEntry>
}
