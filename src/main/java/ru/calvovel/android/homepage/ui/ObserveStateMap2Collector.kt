package ru.calvovel.android.homepage.ui

import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits the current position of each received UI state downstream.
 */
public class ObserveStateMap2Collector<T>(
    val downstream: FlowCollector<Int?>,
) : FlowCollector<T> {
    override suspend fun emit(`value`: T) {
        // A value that is not a MainPageUiState fails this cast; a null position is forwarded
        // unchanged.
        val state = `value` as MainPageUiState
        downstream.emit(
            state.currentPosition
        )
    }
}
