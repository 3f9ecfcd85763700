/*
 * Ends the reader when a terminal state arrives. It drops both screen-load traces, removes a
 * stored preference key and emits CloseReader. Then, if the state carries an error message, it
 * shows that message in a snackbar.
 */
package ru.calvovel.android.webtoon.presentation.viewmodel

import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.FlowCollector
import ru.calvovel.android.performance.domain.models.ReadersPerformanceTracingKeys
import ru.calvovel.android.webtoon.core.WebtoonState

class TerminalCollector(private val model: WebtoonViewModel) : FlowCollector<WebtoonState.Terminal> {

    override suspend fun emit(terminal: WebtoonState.Terminal) = handleTerminal(terminal)

    suspend fun handleTerminal(terminal: WebtoonState.Terminal) {
        model.loadPerformanceTrack.removeScreenLoadTrace(ReadersPerformanceTracingKeys.WEBTOON_READER_SCREEN_LOAD)
        model.loadPerformanceTrack.removeScreenLoadTrace(ReadersPerformanceTracingKeys.WEBTOON_READER_SCREEN_LOAD_FROM_SPLASH)
        model.preferences.remove("ru.calvovel.android.reader.open.book.hubid")
        model.mutableUiActionFlow.emit(WebtoonViewModel.UiAction.CloseReader)
        // The close action is always emitted before this point. A null errorMsg skips only the
        // snackbar, which is switched to the UI dispatcher.
        terminal.errorMsg?.let {
            withContext(model.dispatcherProvider.ui()) {
                model.snackbarDependencyProvider.showMessage(it)
            }
        }
    }
}
