package ru.calvovel.android.homepage.ui

import kotlinx.coroutines.flow.FlowCollector
import ru.calvovel.android.shared.homepage.domain.models.HomeTab

/**
 * Emits the tab items and the refreshed flag of each received UI state downstream.
 */
public class ObserveStateMap1Collector<T>(
    val downstream: FlowCollector<Pair<List<HomeTab>, Boolean>>,
) : FlowCollector<T> {
    override suspend fun emit(`value`: T) {
        // The unchecked cast throws ClassCastException when the upstream emits anything other than
        // a MainPageUiState.
        val state = `value` as MainPageUiState
        downstream.emit(
            state.items.orEmpty() to state.refreshed
        )
    }
}
