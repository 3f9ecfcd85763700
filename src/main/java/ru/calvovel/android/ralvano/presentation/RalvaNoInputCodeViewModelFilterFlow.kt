/*
 * Wraps an upstream flow of nullable values and passes on only its non-null elements, in their
 * original order.
 */
package ru.calvovel.android.ralvano.presentation

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.filterIsInstance

internal class RalvaNoInputCodeViewModelFilterFlow(private val upstream: Flow<Any?>) : Flow<Any> {
    override suspend fun collect(collector: FlowCollector<Any>) {
        // filterIsInstance<Any> drops each null element.
        upstream.filterIsInstance<Any>().collect(collector)
    }
}
