package ru.calvovel.search.ui

import kotlinx.coroutines.CoroutineScope

/**
 * Suspend block that keeps collecting the search history flow until the calling coroutine is
 * cancelled.
 */
internal class SearchPresenterImplSubscribeToSearchHistoryListClosure(
    private val presenter: SearchPresenterImpl,
) : suspend (CoroutineScope) -> Unit {

    // Forwards every emitted search history list to the presenter's collector.
    override suspend fun invoke(scope: CoroutineScope) {
        presenter.searchHistoryItemsScenario().collect(SearchHistoryCollector(presenter))
    }
}
