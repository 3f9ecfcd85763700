/*
 * Exposes an untyped flow as Flow<Any?>, sending each upstream value through a
 * FilterIsInstanceCollector wrapped around the caller's collector.
 */
package ru.calvovel.android.ralvano.presentation

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FilterIsInstanceFlow(private val upstream: Flow<*>) : Flow<Any?> {

    override suspend fun collect(collector: FlowCollector<Any?>) {
        upstream.collect(FilterIsInstanceCollector(collector))
    }

}
