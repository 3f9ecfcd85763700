/*
 * Collects the view model's search history flow while the calling coroutine runs, passing each
 * emission to SearchHistoryFlowCollector.
 */
package ru.calvovel.search.ui.searhwithdashboard

import kotlinx.coroutines.CoroutineScope

/**
 * Refreshes the suggestions screen whenever the search history changes.
 */
class FilterableSearchViewModelForAbCollectSearchHistoryChangesClosure(
    private val viewModel: FilterableSearchViewModelForAb
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.getSearchHistoryItemsUseCase().collect(SearchHistoryFlowCollector(viewModel))
    }
}
