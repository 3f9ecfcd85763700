/*
 * Renders each content value by submitting its data list to the results adapter, then handing the
 * whole content to the fast-filter handler.
 */
package ru.calvovel.search.ui

import kotlinx.coroutines.flow.FlowCollector

class FilterableSearchResultFragmentSubscribeToStateInlinedObserveClosure<T>(
    private val fragment: FilterableSearchResultFragment,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // A null value makes this cast throw.
        val content = value as ChildSearchResultContent
        fragment.resultsAdapter.submitList(content.data)
        fragment.onNewFastFiltersData(content)
    }
}
