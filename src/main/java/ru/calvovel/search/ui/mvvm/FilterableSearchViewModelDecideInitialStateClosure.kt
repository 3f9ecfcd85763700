/*
 * Chooses the first search UI state from the saved content kind in lastSearchStateContent. It
 * re-runs the matching load for userEnteredQuery instead of restoring stored results.
 */
package ru.calvovel.search.ui.mvvm

import kotlinx.coroutines.CoroutineScope
import ru.calvovel.search.ui.EnumForContentStateRestoration

internal class FilterableSearchViewModelDecideInitialStateClosure(
    private val model: FilterableSearchViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (model.lastSearchStateContent) {
            // A saved LOADING state is not resumed; it falls back to the empty-query screen, the
            // same as the history and hints case.
            EnumForContentStateRestoration.LOADING,
            EnumForContentStateRestoration.SEARCH_WITH_HISTORY_AND_POPULAR_HINTS -> {
                model.setStateForEmptyQuery()
            }
            EnumForContentStateRestoration.SEARCH_WITH_SUGGESTIONS_FOR_QUERY -> {
                model.loadSuggestionsForAQueryInternal(model.userEnteredQuery)
            }
            EnumForContentStateRestoration.DATA -> {
                model.loadDataForAQuery(model.userEnteredQuery, true)
            }
            // An error is restored directly, with the keyboard shown and no retry of the query.
            EnumForContentStateRestoration.ERROR -> {
                model.setUiState(
                    SearchUiState(
                        query = model.userEnteredQuery,
                        showKeyboard = true,
                        content = MainSearchContent.Error,
                    )
                )
            }
            // Having no saved kind is treated the same as an empty query.
            null -> {
                model.setStateForEmptyQuery()
            }
        }
    }
}
