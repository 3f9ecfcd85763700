/*
 * Pushes each collected FollowUiState into the view model's mutable state, replacing the whole
 * previous state.
 */
package ru.calvovel.android.follows.ui.viewmodel

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

class ContentStateCollector(private val viewModel: FollowViewModel) : FlowCollector<FollowUiState> {

    override suspend fun emit(value: FollowUiState) {
        viewModel.mutableUiState.update { value }
    }
}
