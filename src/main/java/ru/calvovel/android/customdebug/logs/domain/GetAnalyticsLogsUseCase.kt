/*
 * Collects entries from the selected sources, filters them by message text and sorts them.
 */
package ru.calvovel.android.customdebug.logs.domain

class GetAnalyticsLogsUseCase(
    private val repository: AnalyticsLogsRepository,
) {
    operator fun invoke(
        sources: Set<AnalyticsLogSource>,
        query: String,
    ): List<AnalyticsLogEntry> {
        // A blank query keeps everything, and "err" matches "ERROR". Time is compared as a string,
        // descending. An empty source set yields an empty list.
        return sources
            .flatMap(repository::getEntries)
            .filter { query.isBlank() || it.message.contains(query, ignoreCase = true) }
            .sortedByDescending(AnalyticsLogEntry::time)
    }
}
