/*
 * Wraps an integer flow so that each collection runs the source through NonNegativePageCollector,
 * and only values of zero or more reach the collector.
 */
package ru.calvovel.android.feature.pdfreader.ui

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class PdfReaderScreenScreenLaunchedEffectsInvokeSuspendInlinedFilterClosure2x1x1(
    private val flow: Flow<Int>
) : Flow<Int> {
    override suspend fun collect(collector: FlowCollector<Int>) {
        flow.collect(NonNegativePageCollector(collector))
    }
}
