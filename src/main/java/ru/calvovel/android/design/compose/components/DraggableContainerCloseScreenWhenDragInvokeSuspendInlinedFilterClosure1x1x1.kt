/*
 * Wraps a Float flow so that collecting it runs the source through a FilteringCollector in front
 * of the downstream collector.
 */
package ru.calvovel.android.design.compose.components

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Пропускает дальше только значения, равные 100.
 */
class DraggableContainerCloseScreenWhenDragInvokeSuspendInlinedFilterClosure1x1x1(
    val source: Flow<Float>
) : Flow<Float> {
    override suspend fun collect(collector: FlowCollector<Float>) {
        // Each collect call starts a new collection of source, and nothing is buffered between
        // calls.
        source.collect(
            FilteringCollector(collector)
        )
    }

}
