/*
 * Maps the search UI state flow to this fragment's result content. Each collect wraps the
 * downstream collector in a ScreenContentCollector, which emits null when no matching result
 * exists.
 */
package ru.calvovel.search.ui.mvvm

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class FilterableSearchResultFragmentSubscribeToStateInlinedMapClosure(
    private val upstream: Flow<SearchUiState>,
    private val fragment: FilterableSearchResultFragment
) : Flow<ChildSearchResultContent?> {
    override suspend fun collect(collector: FlowCollector<ChildSearchResultContent?>) {
        upstream.collect(ScreenContentCollector(collector, fragment = fragment))
    }
}
