/*
 * Suspend step that loads a book's linked Tts book, records it, notifies the loading listeners and
 * re-renders the book.
 */
package ru.calvovel.android.ui.bookcard.book

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ru.calvovel.android.core.models.BookMainInfo
import ru.calvovel.android.network.request.GetConnectedBooksIdsRequest

class BookPresenterReloadBookClosure1x4(
    private val presenter: BookPresenter,
    private val book: BookMainInfo,
    private val connectedBook: GetConnectedBooksIdsRequest.ConnectedBookRequestData,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Stored on the presenter first, then copied onto the current book; with no current book
        // only the presenter keeps it.
        presenter.linkedTtsBook = withContext(Dispatchers.IO) {
            presenter.bookRepository.loadTtsBook(book, connectedBook)
        }
        presenter.getCurrentBook()?.linkedTtsBook = presenter.linkedTtsBook
        // Listeners are told before handleBook runs.
        presenter.bookLoadingListeners.forEach { it.onBookLoaded(book) }
        presenter.handleBook(book)
    }
}
