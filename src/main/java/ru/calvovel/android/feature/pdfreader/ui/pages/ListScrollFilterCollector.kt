/*
 * Forwards an index downstream only when it is non-negative and differs from the current value
 * held in the given state.
 */
package ru.calvovel.android.feature.pdfreader.ui.pages

import androidx.compose.runtime.State
import kotlinx.coroutines.flow.FlowCollector

class ListScrollFilterCollector(
    private val collector: FlowCollector<Int>,
    private val state: State<Int>
) : FlowCollector<Int> {

    override suspend fun emit(value: Int) {
        if (value != state.value && value >= 0) {
            collector.emit(value)
        }
    }
}
