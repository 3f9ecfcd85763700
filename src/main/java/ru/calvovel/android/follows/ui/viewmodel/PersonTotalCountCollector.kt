/*
 * Stores each emitted persons total in the shared UI state, where fetching persons reads it to
 * decide on a preview.
 */
package ru.calvovel.android.follows.ui.viewmodel

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

class PersonTotalCountCollector(private val viewModel: FollowViewModel) : FlowCollector<Int> {

    override suspend fun emit(value: Int) {
        viewModel.mutableUiState.update {
            it.copy(personsCount = value)
        }
    }
}
