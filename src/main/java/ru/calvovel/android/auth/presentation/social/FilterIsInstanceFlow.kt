/*
 * Wraps an upstream flow of Any and collects it through a FilterIsInstanceCollector placed around
 * the caller's collector.
 */
package ru.calvovel.android.auth.presentation.social

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class FilterIsInstanceFlow(
    private val upstream: Flow<Any>
) : Flow<Any> {

    override suspend fun collect(collector: FlowCollector<Any>) {
        upstream.collect(
            FilterIsInstanceCollector(
                collector = collector
            )
        )
    }
}
