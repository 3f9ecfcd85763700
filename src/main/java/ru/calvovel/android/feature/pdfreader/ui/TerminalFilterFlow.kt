/*
 * Exposes an untyped flow as a flow of terminal reader states by routing the source through
 * TerminalFilterCollector whenever it is collected.
 */
package ru.calvovel.android.feature.pdfreader.ui

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.calvovel.android.feature.pdfreader.core.PdfReaderState

class TerminalFilterFlow(
    private val source: Flow<Any>,
) : Flow<PdfReaderState.Terminal> {

    override suspend fun collect(collector: FlowCollector<PdfReaderState.Terminal>) {
        // Collection finishes only when the source does.
        source.collect(TerminalFilterCollector(collector))
    }
}
