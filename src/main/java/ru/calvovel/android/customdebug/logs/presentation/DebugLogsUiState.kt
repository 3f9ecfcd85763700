/*
 * Immutable state for the debug logs view: export progress and outcome, chosen analytics sources,
 * search text and loaded entries. Defaults select every source and start loading.
 */
package ru.calvovel.android.customdebug.logs.presentation

import ru.calvovel.android.customdebug.logs.domain.AnalyticsLogEntry
import ru.calvovel.android.customdebug.logs.domain.AnalyticsLogSource

data class DebugLogsUiState(
    val isExporting: Boolean = false,
    val exportResult: DebugLogsExportResult? = null,
    val selectedSources: Set<AnalyticsLogSource> = AnalyticsLogSource.entries.toSet(),
    val query: String = "",
    val entries: List<AnalyticsLogEntry> = emptyList(),
    val isLoading: Boolean = true,
) {
    /**
     * Computed at construction, so each copy gets a fresh value; true only when the set holds
     * every enum entry.
     */
    val isAllSourcesSelected = selectedSources.size == AnalyticsLogSource.entries.size
}
