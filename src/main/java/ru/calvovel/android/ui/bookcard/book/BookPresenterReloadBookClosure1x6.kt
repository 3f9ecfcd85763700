/*
 * Loads a book's media groups on the IO dispatcher, attaches them to the inner book, runs a
 * follow-up step on IO, then has the presenter handle the book.
 */
package ru.calvovel.android.ui.bookcard.book

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ru.calvovel.android.core.models.BookMainInfo

class BookPresenterReloadBookClosure1x6(
    private val book: BookMainInfo,
    private val presenter: BookPresenter
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val mediaGroups = withContext(Dispatchers.IO) { presenter.bookRepository.requestFiles(book.hubId) }
        // On a null result the book is left unchanged and the presenter is not called.
        if (mediaGroups != null) {
            book.book?.setBookMediaGroup(mediaGroups)
            withContext(Dispatchers.IO, BookPresenterReloadBookClosure1x6x1(presenter, book))
            presenter.handleBook(book)
        }
    }
}
