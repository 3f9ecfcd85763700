/*
 * Turns a SearchUiState flow into a flow of the fragment's ChildSearchResultContent, with
 * SearchResultByTypeCollector doing the mapping.
 */
package ru.calvovel.search.ui.searhwithdashboard

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FilterableSearchResultFragmentForAbSubscribeToStateInlinedMapClosure(
    private val upstream: Flow<SearchUiState>,
    private val fragment: FilterableSearchResultFragmentForAb
) : Flow<ChildSearchResultContent?> {
    /**
     * Each collect starts a fresh collection of upstream, and nulls are emitted rather than
     * dropped.
     */
    override suspend fun collect(collector: FlowCollector<ChildSearchResultContent?>) =
        upstream.collect(SearchResultByTypeCollector(collector, fragment))
}
