/*
 * Fetches popular searches and stores them in model.items as SearchSuggestPopularItem entries. It
 * rebuilds the screen when that screen currently shows history and popular hints.
 */
package ru.calvovel.search.ui.mvvm

import kotlinx.coroutines.CoroutineScope

import ru.calvovel.search.presentation.items.suggest.SearchSuggestPopularItem

internal class FilterableSearchViewModelGetPopularSuggestionsClosure(
    private val model: FilterableSearchViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Non-empty items act as a cache, so later calls make no request.
        if (model.items.isNotEmpty()) return
        // A failed request leaves the popular items empty.
        model.getPopularSearches().map { data ->
            model.items = data.list.map {
                SearchSuggestPopularItem(it)
            }
            if (model.uiState.value.content is MainSearchContent.SearchWithHistoryAndPopularHints) {
                model.setStateForEmptyQuery()
            }
        }
    }
}
