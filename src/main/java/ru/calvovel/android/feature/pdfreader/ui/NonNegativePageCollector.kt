/*
 * Filters a flow by forwarding only values whose toInt() is zero or more and silently dropping
 * negative ones.
 */
package ru.calvovel.android.feature.pdfreader.ui

import kotlinx.coroutines.flow.FlowCollector

class NonNegativePageCollector<T>(private val collector: FlowCollector<T>) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        if ((value as Number).toInt() >= 0) {
            collector.emit(value)
        }
    }
}
