/*
 * Shows the empty-query screen, with search history items listed before popular items.
 */
package ru.calvovel.search.ui.searhwithdashboard

import kotlinx.coroutines.CoroutineScope

internal class FilterableSearchViewModelForAbSetStateForEmptyQueryClosure(
    private val viewModel: FilterableSearchViewModelForAb
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val allData = buildList {
            addAll(viewModel.getSearchHistoryItems())
            addAll(viewModel.popularItems)
        }
        val state = MainSearchContent.SearchWithHistoryAndPopularHints(allData)
        // A new SearchUiState is built rather than a copy of uiState, so other fields take their
        // constructor defaults.
        viewModel.setState(SearchUiState(content = state))
    }
}
