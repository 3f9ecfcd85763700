/*
 * Collects the search history flow for as long as the coroutine runs, passing each emission to a
 * SearchHistoryChangesCollector that may rebuild the screen state.
 */
package ru.calvovel.search.ui

import kotlinx.coroutines.CoroutineScope

internal class FilterableSearchViewModelCollectSearchHistoryChangesClosure(
    private val model: FilterableSearchViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        model.getSearchHistoryItemsUseCase().collect(SearchHistoryChangesCollector(model))
    }
}
