/*
 * Suspend function object that turns one book into the list items shown on its card.
 */
package ru.calvovel.android.ui.bookcard.book

import kotlinx.coroutines.CoroutineScope
import ru.calvovel.android.core.models.BookMainInfo
import ru.calvovel.android.ui.bookcard.book.adapter.holders.base.BookItem

class BookPresenterHandleBookBookItemsClosure1x1(
    private val presenter: BookPresenter,
    private val book: BookMainInfo,
) : suspend (CoroutineScope) -> List<BookItem> {

    override suspend fun invoke(scope: CoroutineScope): List<BookItem> {
        // Reads presenter.tocItems when invoked, so the items reflect whatever table of contents
        // has been loaded by then.
        return presenter.bookItemsService.buildBookItems(book, presenter.tocItems)
    }
}
