/*
 * Suspend block that removes the captured text from search history through the presenter's removal
 * scenario; the coroutine scope argument is ignored.
 */
package ru.calvovel.search.ui

import kotlinx.coroutines.CoroutineScope

internal class SearchPresenterImplOnDeleteHistoryItemClickClosure(
    private val presenter: SearchPresenterImpl,
    private val text: String,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        presenter.removeSearchHistoryItemScenario(text)
    }
}
