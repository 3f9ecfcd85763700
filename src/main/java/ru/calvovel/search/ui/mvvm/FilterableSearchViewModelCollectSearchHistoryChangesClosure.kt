package ru.calvovel.search.ui.mvvm

import kotlinx.coroutines.CoroutineScope

/**
 * Suspend lambda that observes search history for as long as its scope lives.
 */
internal class FilterableSearchViewModelCollectSearchHistoryChangesClosure(
    private val model: FilterableSearchViewModel
) : suspend (CoroutineScope) -> Unit {
    /**
     * The collect call never returns, so this coroutine ends only on cancellation.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        // The history flow is a SharedFlow, so collecting never completes.
        model.searchHistoryItems().collect(SearchHistoryCollector(model))
    }
}
