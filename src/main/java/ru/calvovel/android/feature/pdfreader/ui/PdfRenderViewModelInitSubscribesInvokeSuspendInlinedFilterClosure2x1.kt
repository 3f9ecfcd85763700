/*
 * Wraps a content-state flow so that collecting it runs the source through
 * ContentPageFilterCollector, letting only states with positive page numbers reach the caller's
 * collector.
 */
package ru.calvovel.android.feature.pdfreader.ui

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.calvovel.android.feature.pdfreader.core.PdfReaderState

class PdfRenderViewModelInitSubscribesInvokeSuspendInlinedFilterClosure2x1(
    private val source: Flow<PdfReaderState.Content>,
) : Flow<PdfReaderState.Content> {

    override suspend fun collect(collector: FlowCollector<PdfReaderState.Content>) {
        // Each call to collect starts a fresh collection of source.
        source.collect(ContentPageFilterCollector(collector))
    }
}
