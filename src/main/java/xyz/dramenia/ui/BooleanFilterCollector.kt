/*
 * Forwards only false values downstream and drops true ones; each value is cast to Boolean, so a
 * non-Boolean value throws ClassCastException.
 */
package xyz.dramenia.ui

import kotlinx.coroutines.flow.FlowCollector

class BooleanFilterCollector<in T>(private val downstream: FlowCollector<T>) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        if (!(value as Boolean)) {
            downstream.emit(value)
        }
    }
}
