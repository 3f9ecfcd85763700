package ru.calvovel.android.sequence.ui.sequence

import kotlinx.coroutines.flow.FlowCollector

// Forwards only true values to the wrapped collector.
class TrueFilterCollector(private val collector: FlowCollector<Boolean>) :
    FlowCollector<Boolean> {
    /**
     * False values are dropped without reaching the wrapped collector.
     */
    override suspend fun emit(value: Boolean) {
        if (value) collector.emit(value)
    }
}
