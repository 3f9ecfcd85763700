/*
 * Looks up the presenter's current bookId in the repository and returns the result untyped, as
 * Any?.
 */
package ru.calvovel.android.ui.bookcard.book

import kotlinx.coroutines.CoroutineScope

class BookPresenterReloadLocalBookBookCheckClosure1x1(
    private val presenter: BookPresenter
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? =
        presenter.bookRepository.getBook(presenter.bookId)
}
