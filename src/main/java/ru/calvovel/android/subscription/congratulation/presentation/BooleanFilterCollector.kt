package ru.calvovel.android.subscription.congratulation.presentation

import kotlinx.coroutines.flow.FlowCollector

// Forwards only true values to the downstream collector.
class BooleanFilterCollector(private val collector: FlowCollector<Boolean>) : FlowCollector<Boolean> {
    /**
     * Filters per element, so a run of repeated true values is forwarded unchanged.
     */
    override suspend fun emit(value: Boolean) {
        if (value) collector.emit(value)
    }
}
