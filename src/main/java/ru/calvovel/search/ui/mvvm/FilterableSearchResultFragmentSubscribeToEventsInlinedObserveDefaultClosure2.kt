/*
 * Passes every collected UiEffect straight to the fragment's onUIEffect handler, with no filtering
 * or transformation.
 */
package ru.calvovel.search.ui.mvvm

import kotlinx.coroutines.flow.FlowCollector
import ru.calvovel.android.tiles.event.UiEffect
import ru.calvovel.search.ui.FilterableSearchResultFragment

internal class FilterableSearchResultFragmentSubscribeToEventsInlinedObserveDefaultClosure2(
    private val fragment: FilterableSearchResultFragment,
) : FlowCollector<UiEffect> {
    override suspend fun emit(value: UiEffect) {
        fragment.onUIEffect(value)
    }
}
