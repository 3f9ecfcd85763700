/*
 * Maps each search UI state to the child result content for the fragment's own search type and
 * emits it downstream.
 */
package ru.calvovel.search.ui

import kotlinx.coroutines.flow.FlowCollector

class ContentMappingCollector(
    private val collector: FlowCollector<ChildSearchResultContent?>,
    private val fragment: FilterableSearchResultFragment,
) : FlowCollector<SearchUiState> {
    override suspend fun emit(value: SearchUiState) {
        val content =
            (value.content as? MainSearchContent.Data)?.results?.get(fragment.searchTypeScreen)
        collector.emit(content)
    }
}
