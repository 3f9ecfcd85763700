/*
 * Wraps a Float flow so each collection forwards only values exactly equal to 100f.
 */
package ru.calvovel.android.design.compose.components

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FilterFlow(
    private val flow: Flow<Float>
) : Flow<Float> {

    override suspend fun collect(collector: FlowCollector<Float>) {
        // Each collect call collects the upstream flow again.
        flow.collect(
            FilterCollector(collector)
        )
    }
}
