/*
 * Writes each state emitted by the flow into the view model's mutable state, replacing the
 * previous value whole.
 */
package ru.calvovel.android.follows.ui.viewmodel

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

internal class StateCollector(
    private val viewModel: FollowPersonsViewModel,
) : FlowCollector<FollowPersonsUiState> {
    override suspend fun emit(value: FollowPersonsUiState) {
        viewModel.mutableUiState.update { value }
    }
}
