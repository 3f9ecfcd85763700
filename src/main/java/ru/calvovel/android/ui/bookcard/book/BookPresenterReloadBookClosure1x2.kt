/*
 * Suspend step fetching the book response for the presenter's bookId and current domain; the
 * result may be null.
 */
package ru.calvovel.android.ui.bookcard.book

import kotlinx.coroutines.CoroutineScope

class BookPresenterReloadBookClosure1x2(
    private val presenter: BookPresenter,
) : suspend (CoroutineScope) -> BookResponse? {

    override suspend fun invoke(scope: CoroutineScope): BookResponse? {
        return presenter.bookRepository.loadBookResponse(presenter.bookId, presenter.getDomain(), true)
    }
}
