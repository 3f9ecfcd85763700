/*
 * Forwards every collected value to the fragment's onUIEffect; a value that is not a UiEffect
 * makes the cast throw.
 */
package ru.calvovel.search.ui

import kotlinx.coroutines.flow.FlowCollector
import ru.calvovel.android.tiles.event.UiEffect

class FilterableSearchResultFragmentSubscribeToEventsInlinedObserveDefaultClosure<T>(
    private val fragment: FilterableSearchResultFragment,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        fragment.onUIEffect(value as UiEffect)
    }
}
