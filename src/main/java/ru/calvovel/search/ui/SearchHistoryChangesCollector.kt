/*
 * Rebuilds the empty-query state when search history changes.
 */
package ru.calvovel.search.ui

import kotlinx.coroutines.flow.FlowCollector

class SearchHistoryChangesCollector(val model: FilterableSearchViewModel):FlowCollector<List<*>?>
{
    override suspend fun emit(value: List<*>?) {
        // Only the history-with-hints and query-suggestions contents trigger the rebuild, and the
        // emitted list is ignored.
        if (model.uiState.value.content is MainSearchContent.SearchWithHistoryAndPopularHints ||
            model.uiState.value.content is MainSearchContent.SearchWithSuggestionsForQuery
        ) {
            model.setStateForEmptyQuery()
        }
    }

}
