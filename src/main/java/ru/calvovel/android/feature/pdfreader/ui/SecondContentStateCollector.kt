/*
 * Forwards only PdfReaderState.Content values to the wrapped collector and drops all others, the
 * same check that ContentStateCollector makes.
 */
package ru.calvovel.android.feature.pdfreader.ui

import kotlinx.coroutines.flow.FlowCollector
import ru.calvovel.android.feature.pdfreader.core.PdfReaderState

class SecondContentStateCollector(
    private val collector: FlowCollector<Any?>,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        if (value is PdfReaderState.Content) {
            collector.emit(value)
        }
    }
}
