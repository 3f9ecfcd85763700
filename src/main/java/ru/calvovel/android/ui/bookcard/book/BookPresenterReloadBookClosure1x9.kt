/*
 * Makes two statistics calls for one book on the presenter's bookStatistics, in order: indexBook
 * first, then startIxdaRix.
 */
package ru.calvovel.android.ui.bookcard.book

import kotlinx.coroutines.CoroutineScope
import ru.calvovel.android.core.models.BookMainInfo

class BookPresenterReloadBookClosure1x9(
    private val presenter: BookPresenter,
    private val book: BookMainInfo
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        presenter.bookStatistics.indexBook(book)
        presenter.bookStatistics.startIxdaRix(book)
    }
}
