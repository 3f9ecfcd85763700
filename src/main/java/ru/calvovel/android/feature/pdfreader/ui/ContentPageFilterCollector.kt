/*
 * Forwards content states only when both the current page and the total page count are above zero.
 */
package ru.calvovel.android.feature.pdfreader.ui

import kotlinx.coroutines.flow.FlowCollector
import ru.calvovel.android.feature.pdfreader.core.PdfReaderState

class ContentPageFilterCollector(
    private val collector: FlowCollector<PdfReaderState.Content>,
) : FlowCollector<PdfReaderState.Content> {

    override suspend fun emit(value: PdfReaderState.Content) {
        // For example, page 0 of 10 is dropped, while page 3 of 10 passes.
        if (value.currentPage > 0 && value.totalPages > 0) {
            collector.emit(value)
        }
    }
}
