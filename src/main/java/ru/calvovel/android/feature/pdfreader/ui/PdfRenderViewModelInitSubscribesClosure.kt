/*
 * Wires the view model's state flow through TerminalFilterFlow into CloseReaderCollector, so
 * non-terminal states pass by and each terminal one becomes a close action.
 */
package ru.calvovel.android.feature.pdfreader.ui

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import ru.calvovel.android.feature.pdfreader.core.PdfReaderState

// Closes the reader once the reader state becomes terminal.
class PdfRenderViewModelInitSubscribesClosure(
    private val model: PdfRenderViewModel,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val terminalStates: Flow<PdfReaderState.Terminal> = TerminalFilterFlow(
            model.stateHandler.stateFlow,
        )
        // Returns only when the state flow completes or the calling coroutine is cancelled.
        terminalStates.collect(CloseReaderCollector(model))
    }
}
