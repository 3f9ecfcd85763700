/*
 * Passes the inner book of the given BookMainInfo to the presenter repository's saveBook, with
 * true as the second argument.
 */
package ru.calvovel.android.ui.bookcard.book

import kotlinx.coroutines.CoroutineScope
import ru.calvovel.android.core.models.BookMainInfo

class BookPresenterReloadBookClosure1x7(
    private val presenter: BookPresenter,
    private val book: BookMainInfo
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        presenter.bookRepository.saveBook(book.book, true)
    }
}
