/*
 * Exposes a content-state flow as a flow of current page numbers by collecting the source through
 * CurrentPageCollector.
 */
package ru.calvovel.android.feature.pdfreader.ui

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.calvovel.android.feature.pdfreader.core.PdfReaderState

class PdfRenderViewModelSpecialInlinedMapClosure2(
    private val source: Flow<PdfReaderState.Content>
) : Flow<Int> {
    override suspend fun collect(
        collector: FlowCollector<Int>
    )  = source.collect(CurrentPageCollector(collector))
}
