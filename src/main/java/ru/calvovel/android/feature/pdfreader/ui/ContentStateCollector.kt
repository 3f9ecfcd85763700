/*
 * Passes on only PdfReaderState.Content values to the wrapped collector; every other emitted
 * value, null included, is dropped without error.
 */
package ru.calvovel.android.feature.pdfreader.ui

import kotlinx.coroutines.flow.FlowCollector
import ru.calvovel.android.feature.pdfreader.core.PdfReaderState

class ContentStateCollector(
    private val collector: FlowCollector<Any?>,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        if (value is PdfReaderState.Content) {
            collector.emit(value)
        }
    }
}
