/*
 * Turns each emitted pair of reader state and optional bookmark list into a UiState through the
 * view model and emits it downstream.
 */
package ru.calvovel.android.feature.pdfreader.ui

import kotlinx.coroutines.flow.FlowCollector
import ru.calvovel.android.bookmark.domain.pdf.models.PdfBookmarkDomain
import ru.calvovel.android.feature.pdfreader.core.PdfReaderState

class UiStateCollector(
    private val collector: FlowCollector<UiState>,
    private val model: PdfRenderViewModel
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // Upstream must emit Pair values; the cast checks only the Pair class, because its element
        // types are erased.
        @Suppress("UNCHECKED_CAST")
        val uiState = model.mapToUiState(value as Pair<PdfReaderState, List<PdfBookmarkDomain>?>)
        collector.emit(uiState)
    }
}
