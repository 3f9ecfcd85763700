/*
 * Maps a flow of integer pairs to a flow of integers by collecting the source through
 * PercentMapCollector on every collect.
 */
package ru.calvovel.android.feature.pdfreader.ui

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class PdfReaderScreenReadReportEffectInvokeSuspendInlinedMapClosure3x1x1(
    private val flow: Flow<Pair<Int, Int>>
) : Flow<Int> {
    override suspend fun collect(collector: FlowCollector<Int>) {
        flow.collect(PercentMapCollector(collector))
    }
}
