/*
 * Hands each emitted value to the view model's handleGlobalEvent; the cast throws
 * ClassCastException for any value that is not a GlobalEvent.
 */
package ru.calvovel.search.ui.searhwithdashboard

import kotlinx.coroutines.flow.FlowCollector

import ru.calvovel.android.tiles.delegate.GlobalEvent

class GlobalEventFlowCollector<T>(
    val viewModel: FilterableSearchViewModelForAb
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        viewModel.handleGlobalEvent(value as GlobalEvent)
    }
}
