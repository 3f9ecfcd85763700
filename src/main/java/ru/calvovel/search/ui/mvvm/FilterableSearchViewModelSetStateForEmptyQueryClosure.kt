/*
 * Builds the hint list shown for an empty search query and publishes it as the view model's UI
 * state.
 */
package ru.calvovel.search.ui.mvvm

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

import ru.calvovel.search.presentation.items.NoveltyEntryPointItem

internal class FilterableSearchViewModelSetStateForEmptyQueryClosure(
    private val viewModel: FilterableSearchViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        with(viewModel) {
            // Only the availability check moves to the io dispatcher; list building and state
            // setting run in the caller's context.
            val noveltyTabAvailable = withContext(dispatchers.io()) { noveltyTabAvailability.invoke() }
            // Hints keep this order: novelty entry point only when available, then search history,
            // then items; with the tab available, 2 history entries and 3 items give 6 hints.
            val hintsItems = buildList {
                if (noveltyTabAvailable) addAll(listOf(NoveltyEntryPointItem))
                addAll(getSearchHistoryItems())
                addAll(items)
            }
            val uiState = MainSearchContent.SearchWithHistoryAndPopularHints(hintsItems)
            // Only hints is passed, so the other SearchUiState fields take their defaults.
            setUiState(SearchUiState(hints = uiState))
        }
    }
}
