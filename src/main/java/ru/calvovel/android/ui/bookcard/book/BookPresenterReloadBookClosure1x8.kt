/*
 * Adds the inner book of the given BookMainInfo to the supplied MyBooksRepository, running in
 * whatever coroutine context invokes it.
 */
package ru.calvovel.android.ui.bookcard.book

import kotlinx.coroutines.CoroutineScope
import ru.calvovel.android.ralvifen.repository.mybooks.MyBooksRepository
import ru.calvovel.android.core.models.BookMainInfo

class BookPresenterReloadBookClosure1x8(
    private val list: MyBooksRepository,
    private val book: BookMainInfo
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        list.addBook(book.book)
    }
}
