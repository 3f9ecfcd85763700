/*
 * Turns each terminal reader state it receives into a request to close the reader.
 */
package ru.calvovel.android.feature.pdfreader.ui

import kotlinx.coroutines.flow.FlowCollector
import ru.calvovel.android.feature.pdfreader.core.PdfReaderState

class CloseReaderCollector(
    private val model: PdfRenderViewModel,
) : FlowCollector<PdfReaderState.Terminal> {

    override suspend fun emit(value: PdfReaderState.Terminal) {
        // The state's exitAction is passed on unchanged inside UiAction.CloseReader.
        model.uiActions.emit(UiAction.CloseReader(value.exitAction))
    }
}
