/*
 * Turns each reader content state into an immutable list of page states and passes it to a wrapped
 * collector.
 */
package ru.calvovel.android.feature.pdfreader.ui

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.flow.FlowCollector
import ru.calvovel.android.feature.pdfreader.core.PdfPageState
import ru.calvovel.android.feature.pdfreader.core.PdfReaderState

class PdfPagesListCollector(
    private val collector: FlowCollector<ImmutableList<PdfPageState>>
) : FlowCollector<PdfReaderState.Content> {

    override suspend fun emit(value: PdfReaderState.Content) {
        // Page states ordered by their map key
        val list = value.pdfPages
            .toSortedMap()
            .values
            .toImmutableList()
        // The list is rebuilt for every state received, with no comparison against the previous
        // one.
        collector.emit(list)
    }
}
