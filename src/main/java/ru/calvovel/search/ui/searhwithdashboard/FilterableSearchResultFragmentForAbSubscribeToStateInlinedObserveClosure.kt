/*
 * Shows each result content by giving its data list to the results adapter, then the whole content
 * to the fast filter handler.
 */
package ru.calvovel.search.ui.searhwithdashboard

import kotlinx.coroutines.flow.FlowCollector

class FilterableSearchResultFragmentForAbSubscribeToStateInlinedObserveClosure<T>(private val fragment: FilterableSearchResultFragmentForAb) :
    FlowCollector<T> {
    override suspend fun emit(value: T) {
        // A null value makes this cast throw.
        value as ChildSearchResultContent
        fragment.resultsAdapter.submitList(value.data)
        fragment.onNewFastFiltersData(value)
    }
}
