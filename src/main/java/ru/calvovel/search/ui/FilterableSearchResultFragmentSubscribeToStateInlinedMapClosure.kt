/*
 * Presents a flow of search UI states as a flow of child result content, subscribing upstream only
 * when collected and mapping each state through ContentMappingCollector.
 */
package ru.calvovel.search.ui

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FilterableSearchResultFragmentSubscribeToStateInlinedMapClosure(
    private val upstream: Flow<SearchUiState>,
    private val fragment: FilterableSearchResultFragment,
) : Flow<ChildSearchResultContent?> {
    override suspend fun collect(collector: FlowCollector<ChildSearchResultContent?>) {
        upstream.collect(ContentMappingCollector(collector, fragment))
    }
}
