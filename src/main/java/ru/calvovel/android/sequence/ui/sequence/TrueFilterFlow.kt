package ru.calvovel.android.sequence.ui.sequence

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Emits only the true values of the source flow.
class TrueFilterFlow(private val flow: Flow<Boolean>) : Flow<Boolean> {
    /**
     * Each collection wraps the collector anew, so every collector gets its own filter.
     */
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        flow.collect(TrueFilterCollector(collector))
    }
}
