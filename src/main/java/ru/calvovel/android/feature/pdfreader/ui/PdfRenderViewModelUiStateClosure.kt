/*
 * Suspend function object that returns the given reader state and list unchanged, paired into one
 * Pair.
 */
package ru.calvovel.android.feature.pdfreader.ui

import ru.calvovel.android.feature.pdfreader.core.PdfReaderState

class PdfRenderViewModelUiStateClosure :
    suspend (PdfReaderState, List<*>) -> Pair<PdfReaderState, List<*>> {

    override suspend fun invoke(
        state: PdfReaderState,
        list: List<*>
    ): Pair<PdfReaderState, List<*>> = state to list
}
