/*
 * Renders each content update by submitting its data list to the results adapter, then passing the
 * whole content to the fast-filter handler.
 */
package ru.calvovel.search.ui.mvvm

import kotlinx.coroutines.flow.FlowCollector

internal class FilterableSearchResultFragmentSubscribeToStateInlinedObserveClosure(
    private val fragment: FilterableSearchResultFragment
) : FlowCollector<ChildSearchResultContent> {
    override suspend fun emit(value: ChildSearchResultContent) {
        fragment.resultsAdapter.submitList(value.data)
        fragment.onNewFastFiltersData(value)
    }
}
