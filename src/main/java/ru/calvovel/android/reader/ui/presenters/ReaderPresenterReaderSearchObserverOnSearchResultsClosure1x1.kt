/*
 * Hands the search-result list captured at construction to the presenter's view; the call is
 * skipped when no view is attached, and the scope argument goes unused.
 */
package ru.calvovel.android.reader.ui.presenters

import kotlinx.coroutines.CoroutineScope
import ru.calvovel.android.reader.generated.ReaderSearchResult

internal class ReaderPresenterReaderSearchObserverOnSearchResultsClosure1x1(
    private val presenter: ReaderPresenter,
    private val searchResults: ArrayList<ReaderSearchResult>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        presenter.readerView?.updateResults(searchResults)
    }
}
