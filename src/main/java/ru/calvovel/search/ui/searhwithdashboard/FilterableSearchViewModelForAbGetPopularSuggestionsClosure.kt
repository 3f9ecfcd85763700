/*
 * Fetches popular searches until one fetch succeeds, then wraps each entry as a
 * SearchSuggestPopularItem and stores the list in the view model.
 */
package ru.calvovel.search.ui.searhwithdashboard

import kotlinx.coroutines.CoroutineScope

import ru.calvovel.android.core.utils.Either
import ru.calvovel.search.presentation.items.suggest.SearchSuggestPopularItem

/**
 * Loads popular search suggestions once and caches them in the view model.
 */
class FilterableSearchViewModelForAbGetPopularSuggestionsClosure(
    private val viewModel: FilterableSearchViewModelForAb
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        with(viewModel) {
            if (popularItems.isNotEmpty()) {
                return
            }
            // A Left result is ignored and popularItems stays empty, so the next call tries again.
            when (val popularSearchList = getPopularSearchListScenario()) {
                is Either.Left -> Unit
                is Either.Right -> {
                    val popularSuggestion = popularSearchList
                        .value
                        .list
                        .map { SearchSuggestPopularItem(it) }

                    popularItems = popularSuggestion

                    // The screen is rebuilt only if it already shows history and popular hints, so
                    // other content is left alone.
                    if (uiState.value.content is MainSearchContent.SearchWithHistoryAndPopularHints) {
                        setStateForEmptyQuery()
                    }
                }
            }
        }
    }
}
