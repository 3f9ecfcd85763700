/*
 * Resolves a book's shelf ids into shelf objects and leaves out the not-in-list shelf.
 */
package ru.calvovel.android.shelves

import kotlinx.coroutines.CoroutineScope
import ru.calvovel.android.core.models.BookShelf

internal class BookShelvesManagerGetShelvesForBookExceptNotInListClosure2(private val bookId: Long) : suspend (CoroutineScope) -> List<BookShelf> {

    override suspend fun invoke(scope: CoroutineScope): List<BookShelf> {
        BookShelvesManager.checkInitShelves()

        return BookShelvesManager.booksToShelves[bookId]?.mapNotNull {
            BookShelvesManager.getShelfById(it)
        }?.filterNot {
            it.id == BookShelvesManager.notInListShelf.id
        } ?: emptyList()
    }
}
