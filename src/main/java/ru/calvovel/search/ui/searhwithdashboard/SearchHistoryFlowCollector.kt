/*
 * On each search history emission, rebuilds the empty-query state, but only while the screen shows
 * history-and-hints or query suggestions.
 */
package ru.calvovel.search.ui.searhwithdashboard

import kotlinx.coroutines.flow.FlowCollector

class SearchHistoryFlowCollector<T>(
    val viewModel: FilterableSearchViewModelForAb
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        // The items are not read, and a non-list value throws ClassCastException.
        value as List<*>
        with(viewModel) {
            if (uiState.value
                    .content is MainSearchContent.SearchWithHistoryAndPopularHints
                || uiState.value
                    .content is MainSearchContent.SearchWithSuggestionsForQuery
            ) {
                setStateForEmptyQuery()
            }
        }
    }
}
