/*
 * Stores each tab index the flow emits as the current position in the view model's UI state.
 */
package ru.calvovel.android.homepage.ui

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

class TabIndexCollector(
    private val model: HomepageViewModel,
) : FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        // The update helper applies this copy atomically, changing only currentPosition and
        // keeping every other field.
        model.mutableUiState.update { it.copy(currentPosition = value) }
    }
}
