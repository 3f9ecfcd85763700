/*
 * Narrows each reader content state to its current page number and hands that number to a wrapped
 * collector.
 */
package ru.calvovel.android.feature.pdfreader.ui

import kotlinx.coroutines.flow.FlowCollector
import ru.calvovel.android.feature.pdfreader.core.PdfReaderState

class CurrentPageCollector(
    private val collector: FlowCollector<Int>
) : FlowCollector<PdfReaderState.Content> {

    override suspend fun emit(value: PdfReaderState.Content) {
        collector.emit(value.currentPage)
    }
}
