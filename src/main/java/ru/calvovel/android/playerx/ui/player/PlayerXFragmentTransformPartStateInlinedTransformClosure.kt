/*
 * Wraps a flow of data states so each value goes through a suspending transform, possibly to null,
 * and is emitted downstream in the same order.
 */
package ru.calvovel.android.playerx.ui.player

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class PlayerXFragmentTransformPartStateInlinedTransformClosure(
    private val flow: Flow<PlayerXViewModelState.DataState>,
    private val transform: suspend PlayerXViewModelState.DataState.() -> Any?
) : suspend (FlowCollector<Any?>) -> Unit {

    // Re-emits every data state mapped through the transform.
    override suspend fun invoke(collector: FlowCollector<Any?>) {
        flow.collect { value ->
            collector.emit(transform(value))
        }
    }
}
