/*
 * Keeps one MutableStateFlow that the UI reads as uiState. Source, query and refresh actions
 * update that state, then reload analytics entries through one cancellable job, so only the newest
 * request writes entries. Query edits wait 300 ms first. Export copies the user log file to a
 * chosen Uri on the IO dispatcher and keeps an outcome in state until onExportResultShown clears
 * it.
 */
package ru.calvovel.android.customdebug.logs.presentation

import android.content.ContentResolver
import android.net.Uri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import java.io.FileInputStream
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.customdebug.logs.domain.AnalyticsLogSource
import ru.calvovel.android.customdebug.logs.domain.GetAnalyticsLogsUseCase
import ru.calvovel.android.support.GetUserLogsUseCase

class DebugLogsViewModel(
    private val getUserLogsUseCase: GetUserLogsUseCase,
    private val getAnalyticsLogsUseCase: GetAnalyticsLogsUseCase,
    private val coroutineDispatcherProvider: CoroutineDispatcherProvider,
) : ViewModel() {
    private val mutableUiState = MutableStateFlow(DebugLogsUiState())
    val uiState: StateFlow<DebugLogsUiState> = mutableUiState.asStateFlow()

    private var loadJob: Job? = null

    init {
        loadEntries(withDebounce = false)
    }

    fun onExportFileSelected(contentResolver: ContentResolver, uri: Uri?) {
        // A null uri returns before any state change, so isExporting is never set.
        if (uri == null) return
        mutableUiState.update { it.copy(isExporting = true) }
        viewModelScope.launch(coroutineDispatcherProvider.io()) {
            // Any exception while opening or copying becomes ERROR, so isExporting is always reset
            // on the next line.
            val result = runCatching { writeLogsTo(contentResolver, uri) }
                .getOrElse { DebugLogsExportResult.ERROR }
            mutableUiState.update { it.copy(isExporting = false, exportResult = result) }
        }
    }

    private fun writeLogsTo(contentResolver: ContentResolver, uri: Uri): DebugLogsExportResult {
        // A missing or zero-length log file gives EMPTY before any output stream is opened.
        val logs = getUserLogsUseCase()?.takeIf { it.length() != 0L } ?: return DebugLogsExportResult.EMPTY
        val outStream = contentResolver.openOutputStream(uri) ?: return DebugLogsExportResult.ERROR
        // use closes both streams even when copyTo throws; runCatching in the caller then turns
        // that exception into ERROR.
        outStream.use { stream -> FileInputStream(logs).use { it.copyTo(stream) } }
        return DebugLogsExportResult.SUCCESS
    }

    /**
     * exportResult stays set until this runs, so the same outcome can be read again until it is
     * cleared.
     */
    fun onExportResultShown() {
        mutableUiState.update { it.copy(exportResult = null) }
    }

    fun onSourceClick(source: AnalyticsLogSource) {
        val selected = mutableUiState.value.selectedSources
        // Toggles membership: a selected source is removed and an unselected one is added. An
        // empty set is allowed.
        val updated = if (source in selected) selected - source else selected + source
        mutableUiState.update { it.copy(selectedSources = updated) }
        loadEntries(withDebounce = false)
    }

    fun onAllSourcesClick() {
        // When every source is selected this clears the set; any partial or empty selection
        // selects all.
        val updated = if (mutableUiState.value.selectedSources.size == AnalyticsLogSource.entries.size) {
            emptySet()
        } else {
            AnalyticsLogSource.entries.toSet()
        }
        mutableUiState.update { it.copy(selectedSources = updated) }
        loadEntries(withDebounce = false)
    }

    fun onQueryChange(query: String) {
        mutableUiState.update { it.copy(query = query) }
        loadEntries(withDebounce = true)
    }

    fun onRefreshClick() {
        loadEntries(withDebounce = false)
    }

    private fun loadEntries(withDebounce: Boolean) {
        // Cancelling the previous job means that with rapid changes only the last request
        // publishes entries.
        loadJob?.cancel()
        loadJob = viewModelScope.launch {
            // A newer call cancels this job during the delay. Typing three letters quickly runs
            // one query 300 ms after the last keystroke.
            if (withDebounce) delay(DEBOUNCE_DELAY_MS)
            mutableUiState.update { it.copy(isLoading = true) }
            // State is read after the delay, so the query uses the newest sources and text.
            val state = mutableUiState.value
            // Only the use case call moves to IO; the state updates run on viewModelScope's
            // dispatcher.
            val entries = withContext(coroutineDispatcherProvider.io()) {
                getAnalyticsLogsUseCase(state.selectedSources, state.query)
            }
            mutableUiState.update { it.copy(entries = entries, isLoading = false) }
        }
    }

    companion object {
        private const val DEBOUNCE_DELAY_MS = 300L
    }
}
