package ru.calvovel.android.homepage.ui

import kotlinx.coroutines.flow.FlowCollector
import ru.calvovel.android.homepage.ui.model.RemindStatus

/**
 * Emits the remind status of each received UI state downstream.
 */
public class ObserveStateMap4Collector<T>(
    val downstream: FlowCollector<RemindStatus>,
) : FlowCollector<T> {
    override suspend fun emit(`value`: T) {
        // The cast throws ClassCastException when the received value is not a MainPageUiState.
        val state = `value` as MainPageUiState
        downstream.emit(
            state.remindStatus
        )
    }
}
