/*
 * Rebuilds the empty-query state on each search history emission, but only while the screen shows
 * history hints or query suggestions. The emitted list itself is ignored.
 */
package ru.calvovel.search.ui.mvvm

import kotlinx.coroutines.flow.FlowCollector

internal class SearchHistoryCollector(
    private val model: FilterableSearchViewModel
) : FlowCollector<List<*>> {
    override suspend fun emit(value: List<*>) {
        if (model.uiState.value.content is MainSearchContent.SearchWithHistoryAndPopularHints
            || model.uiState.value.content is MainSearchContent.SearchWithSuggestionsForQuery
        ) {
            model.setStateForEmptyQuery()
        }
    }
}
