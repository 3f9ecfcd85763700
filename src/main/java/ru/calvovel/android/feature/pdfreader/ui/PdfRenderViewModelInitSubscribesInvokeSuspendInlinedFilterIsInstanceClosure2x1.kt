/*
 * Adapts an untyped flow into a flow of content states by collecting the source through
 * ContentFilterCollector, which drops every value that is not PdfReaderState.Content.
 */
package ru.calvovel.android.feature.pdfreader.ui

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.calvovel.android.feature.pdfreader.core.PdfReaderState

class PdfRenderViewModelInitSubscribesInvokeSuspendInlinedFilterIsInstanceClosure2x1(
    private val source: Flow<Any>,
) : Flow<PdfReaderState.Content> {

    override suspend fun collect(collector: FlowCollector<PdfReaderState.Content>) {
        // If the source emits no content states, nothing reaches the collector, and collection
        // still ends when the source does.
        source.collect(ContentFilterCollector(collector))
    }
}
