/*
 * Passes only true values on to the wrapped collector, so every false value is dropped.
 */
package ru.calvovel.android.stories.ui.compose

import kotlinx.coroutines.flow.FlowCollector

class BooleanFilterCollector(private val collector: FlowCollector<Boolean>) :
    FlowCollector<Boolean> {

    override suspend fun emit(value: Boolean) {
        if (value) {
            collector.emit(value)
        }
    }
}
