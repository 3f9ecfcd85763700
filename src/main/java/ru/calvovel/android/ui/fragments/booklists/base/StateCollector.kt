/*
 * Flow collector that forwards every emitted State to the view model's postState unchanged.
 */
package ru.calvovel.android.ui.fragments.booklists.base

import kotlinx.coroutines.flow.FlowCollector

import ru.calvovel.android.ralvifen.models.State

class StateCollector(
    private val model: BooksListFoundationViewModel
) : FlowCollector<State> {

    override suspend fun emit(value: State) {
        model.postState(value)
    }
}
