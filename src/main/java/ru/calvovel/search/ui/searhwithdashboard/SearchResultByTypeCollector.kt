package ru.calvovel.search.ui.searhwithdashboard

import kotlinx.coroutines.flow.FlowCollector

// Maps each search state to the results of the fragment's search type, or null when there are none.
class SearchResultByTypeCollector<T>(
    private val collector: FlowCollector<ChildSearchResultContent?>,
    private val fragment: FilterableSearchResultFragmentForAb
) : FlowCollector<T> {
    /**
     * A state whose content is not MainSearchContent.Data, or whose results have no entry for this
     * fragment's search type, emits null rather than being skipped.
     */
    override suspend fun emit(value: T) = collector.emit(
        ((value as SearchUiState).content as? MainSearchContent.Data)
            ?.results
            ?.get(fragment.searchTypeScreen())
    )
}
