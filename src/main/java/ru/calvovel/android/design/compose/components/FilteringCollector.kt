/*
 * Passes values equal to 100f on to the wrapped collector and silently drops all others.
 */
package ru.calvovel.android.design.compose.components

import kotlinx.coroutines.flow.FlowCollector

class FilteringCollector<T>(val collector: FlowCollector<T>) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // The cast throws ClassCastException for any value that is not a Float, whatever T is.
        val current = value as Float
        if (current == 100f) {
            collector.emit(value)
        }
    }
}
