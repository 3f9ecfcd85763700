/*
 * Reports an emitted page index to the reader callbacks with the flag set to true, skipping any
 * index equal to the page the state currently holds.
 */
package ru.calvovel.android.feature.pdfreader.ui.pages

import androidx.compose.runtime.State
import kotlinx.coroutines.flow.FlowCollector
import ru.calvovel.android.feature.pdfreader.ui.PdfReaderCallbacks

class PagerPageChangeCollector(
    private val state: State<Int>,
    private val callbacks: PdfReaderCallbacks
) : FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        if (value != state.value) {
            callbacks.onPageChanged(value, true)
        }
    }
}
