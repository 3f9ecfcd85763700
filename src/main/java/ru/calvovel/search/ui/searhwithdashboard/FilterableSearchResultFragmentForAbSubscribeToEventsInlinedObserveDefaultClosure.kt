/*
 * Forwards each value emitted by a flow to the fragment's onUIEffect handler.
 */
package ru.calvovel.search.ui.searhwithdashboard

import kotlinx.coroutines.flow.FlowCollector
import ru.calvovel.android.tiles.event.UiEffect

class FilterableSearchResultFragmentForAbSubscribeToEventsInlinedObserveDefaultClosure<T>(
    private val fragment: FilterableSearchResultFragmentForAb
) : FlowCollector<T> {
    /**
     * A value that is not a UiEffect makes the cast throw ClassCastException.
     */
    override suspend fun emit(value: T) = fragment.onUIEffect(value as UiEffect)
}
