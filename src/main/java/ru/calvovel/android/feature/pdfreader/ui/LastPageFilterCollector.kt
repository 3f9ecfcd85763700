/*
 * Forwards a content state only when it is flagged as end of book and also sits on the last page.
 */
package ru.calvovel.android.feature.pdfreader.ui

import kotlinx.coroutines.flow.FlowCollector
import ru.calvovel.android.feature.pdfreader.core.PdfReaderState

class LastPageFilterCollector(
    private val collector: FlowCollector<PdfReaderState.Content>,
) : FlowCollector<PdfReaderState.Content> {

    override suspend fun emit(value: PdfReaderState.Content) {
        // Pages count from zero here, so with totalPages 10 only currentPage 9 passes, and only if
        // isEndOfBook is also true.
        if (value.isEndOfBook && value.currentPage == value.totalPages - 1) {
            collector.emit(value)
        }
    }
}
