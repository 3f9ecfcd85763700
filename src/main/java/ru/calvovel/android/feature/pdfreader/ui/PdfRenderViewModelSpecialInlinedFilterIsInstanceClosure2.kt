/*
 * Wraps a flow so that collecting it passes only PdfReaderState.Content values downstream, through
 * a SecondContentStateCollector.
 */
package ru.calvovel.android.feature.pdfreader.ui

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class PdfRenderViewModelSpecialInlinedFilterIsInstanceClosure2(
    private val source: Flow<*>,
) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        source.collect(SecondContentStateCollector(collector))
    }
}
