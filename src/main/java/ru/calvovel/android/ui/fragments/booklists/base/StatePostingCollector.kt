/*
 * Flow collector that passes each emitted State unchanged to the view model's postState.
 */
package ru.calvovel.android.ui.fragments.booklists.base

import kotlinx.coroutines.flow.FlowCollector
import ru.calvovel.android.ralvifen.models.State

class StatePostingCollector<T : State>(
    private val viewModel: BooksListFoundationViewModel
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        viewModel.postState(state = value)
    }
}
