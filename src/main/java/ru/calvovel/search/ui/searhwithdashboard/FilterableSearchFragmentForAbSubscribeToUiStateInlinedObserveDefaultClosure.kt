package ru.calvovel.search.ui.searhwithdashboard

import kotlinx.coroutines.flow.FlowCollector

/**
 * Switches the dashboard search tab's views to the screen content of every new state.
 */
internal class FilterableSearchFragmentForAbSubscribeToUiStateInlinedObserveDefaultClosure(
    private val fragment: FilterableSearchFragmentForAb,
) : FlowCollector<SearchUiState> {
    override suspend fun emit(value: SearchUiState) {
        when (val content = value.content) {
            is MainSearchContent.Loading -> fragment.onLoadingState()
            is MainSearchContent.Error -> fragment.onErrorState()
            is MainSearchContent.Dashboard -> fragment.setViewForDashboardState()
            is MainSearchContent.Data -> fragment.onNewData(value)
            is MainSearchContent.SearchWithHistoryAndPopularHints -> fragment.setViewForSearchingState(content.hints)
            is MainSearchContent.SearchWithSuggestionsForQuery -> fragment.setViewForSearchingState(content.hints)
        }
    }
}
