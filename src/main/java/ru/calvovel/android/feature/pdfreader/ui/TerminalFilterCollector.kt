/*
 * Passes only PdfReaderState.Terminal values from an untyped stream on to the wrapped collector;
 * any other value is ignored without error.
 */
package ru.calvovel.android.feature.pdfreader.ui

import kotlinx.coroutines.flow.FlowCollector
import ru.calvovel.android.feature.pdfreader.core.PdfReaderState

class TerminalFilterCollector(
    private val collector: FlowCollector<PdfReaderState.Terminal>,
) : FlowCollector<Any> {

    override suspend fun emit(value: Any) {
        if (value is PdfReaderState.Terminal) {
            collector.emit(value)
        }
    }
}
