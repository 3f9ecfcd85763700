/*
 * Narrows an untyped stream to reader content states, passing only PdfReaderState.Content values
 * to the wrapped collector and silently dropping everything else.
 */
package ru.calvovel.android.feature.pdfreader.ui

import kotlinx.coroutines.flow.FlowCollector
import ru.calvovel.android.feature.pdfreader.core.PdfReaderState

class ContentFilterCollector(
    private val collector: FlowCollector<PdfReaderState.Content>,
) : FlowCollector<Any> {

    override suspend fun emit(value: Any) {
        if (value is PdfReaderState.Content) {
            collector.emit(value)
        }
    }
}
