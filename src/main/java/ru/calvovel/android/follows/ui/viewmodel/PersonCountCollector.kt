/*
 * Copies each person count from a collected Int flow into the view model's UI state.
 */
package ru.calvovel.android.follows.ui.viewmodel

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

class PersonCountCollector(
    private val viewModel: FollowViewModel,
) : FlowCollector<Int> {
    /**
     * update swaps in the copy atomically, so fields other than personsCount keep their current
     * values.
     */
    override suspend fun emit(value: Int) =
        viewModel.mutableUiState.update { it.copy(personsCount = value) }
}
