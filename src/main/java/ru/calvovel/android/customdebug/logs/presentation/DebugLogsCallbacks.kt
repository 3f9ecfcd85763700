/*
 * Holds the lambdas for each action the debug logs screen reports.
 */
package ru.calvovel.android.customdebug.logs.presentation

import androidx.compose.runtime.Immutable
import ru.calvovel.android.customdebug.logs.domain.AnalyticsLogSource

/**
 * Lets Compose treat an instance as stable when deciding whether to skip recomposition.
 */
@Immutable
internal class DebugLogsCallbacks(
    val onDismiss: () -> Unit,
    val onExportLogsClick: () -> Unit,
    val onExportResultShown: () -> Unit,
    val onSourceClick: (AnalyticsLogSource) -> Unit,
    val onAllSourcesClick: () -> Unit,
    val onQueryChange: (String) -> Unit,
    val onRefreshClick: () -> Unit,
)
