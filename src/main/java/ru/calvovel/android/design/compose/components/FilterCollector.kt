package ru.calvovel.android.design.compose.components

import kotlinx.coroutines.flow.FlowCollector

// Passes on only the values that are equal to 100f
class FilterCollector<T>(
    private val collector: FlowCollector<T>
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        // A non-Number value throws ClassCastException here rather than being dropped.
        val offset = (value as Number).toFloat()
        // This is an exact float comparison, so 99.999f is dropped. An Int 100 converts to 100f
        // and passes.
        if (offset == 100f) {
            // The original value is forwarded, not the converted float.
            collector.emit(value)
        }
    }
}
