/*
 * Wraps a content-state flow so that collecting it passes values through LastPageFilterCollector,
 * leaving only end-of-book states on the final page.
 */
package ru.calvovel.android.feature.pdfreader.ui

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.calvovel.android.feature.pdfreader.core.PdfReaderState

class PdfRenderViewModelInitSubscribesInvokeSuspendInlinedFilterClosure2x2(
    private val source: Flow<PdfReaderState.Content>,
) : Flow<PdfReaderState.Content> {

    override suspend fun collect(collector: FlowCollector<PdfReaderState.Content>) {
        // Each call to collect starts its own collection of source with a new filtering collector.
        source.collect(LastPageFilterCollector(collector))
    }
}
