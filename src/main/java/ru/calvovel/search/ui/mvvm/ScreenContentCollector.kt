package ru.calvovel.search.ui.mvvm

import kotlinx.coroutines.flow.FlowCollector

internal class ScreenContentCollector(
    private val collector: FlowCollector<ChildSearchResultContent?>,
    private val fragment: FilterableSearchResultFragment
) : FlowCollector<SearchUiState> {
    /**
     * Looks up the result by fragment.searchScreen(), so each fragment sees only its own screen's
     * slice of shared state.
     */
    override suspend fun emit(value: SearchUiState) {
        // Emits null when there is no data or no result for this fragment's screen
        (value.content as? MainSearchContent.Data)?.results?.get(
            fragment.searchScreen()
        ).let {
            collector.emit(it)
        }
    }
}
