/*
 * Reports every emitted page index to the reader callbacks as a page change, always passing false
 * as the flag.
 */
package ru.calvovel.android.feature.pdfreader.ui.pages

import kotlinx.coroutines.flow.FlowCollector
import ru.calvovel.android.feature.pdfreader.ui.PdfReaderCallbacks

class PageChangeCollector(
    private val callbacks: PdfReaderCallbacks
) : FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        callbacks.onPageChanged(value, false)
    }
}
