/*
 * Applies domain messages to reader state. Only a Content state changes, either by merging loaded
 * pages or by storing an automatic bookmark, and the returned effect set is always empty.
 */
package ru.calvovel.android.feature.pdfreader.core

import kotlin.collections.emptySet
import ru.calvovel.tea.Reducer

class PdfReaderDomainReducer : Reducer<PdfReaderState, PdfReaderDomainMsg, PdfReaderEffect> {
    override fun invoke(
        state: PdfReaderState,
        msg: PdfReaderDomainMsg
    ): Pair<PdfReaderState, Set<PdfReaderEffect>> {
        // Map plus lets incoming pages replace existing keys, e.g. {1: Loading} + {1: Content, 2:
        // Error} gives {1: Content, 2: Error}; DataLoaded's other fields are not read here.
        return when(msg) {
            is PdfReaderDomainMsg.DataLoaded -> when (state) {
                is PdfReaderState.Content -> state.copy(pdfPages = state.pdfPages + msg.pages) to emptySet()
                is PdfReaderState.None,
                is PdfReaderState.Terminal -> state to emptySet()
            }
            is PdfReaderDomainMsg.ShowAutoBookmarkDialog -> when (state) {
                is PdfReaderState.Content -> state.copy(newerAutoBookmark = msg.bookmark) to emptySet()
                is PdfReaderState.None,
                is PdfReaderState.Terminal -> state to emptySet()
            }
        }
    }
}
