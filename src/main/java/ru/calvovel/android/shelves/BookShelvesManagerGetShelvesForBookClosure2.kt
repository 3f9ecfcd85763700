/*
 * Resolves a book's shelf ids into shelf objects once the shelves are initialised.
 */
package ru.calvovel.android.shelves

import kotlinx.coroutines.CoroutineScope
import ru.calvovel.android.core.models.BookShelf

internal class BookShelvesManagerGetShelvesForBookClosure2(private val bookId: Long) : suspend (CoroutineScope) -> List<BookShelf> {

    override suspend fun invoke(scope: CoroutineScope): List<BookShelf> {
        BookShelvesManager.checkInitShelves()

        // Ids with no matching shelf are dropped, and a book with no entry gives an empty list.
        return BookShelvesManager.booksToShelves[bookId]?.mapNotNull {
            BookShelvesManager.getShelfById(it)
        } ?: emptyList()
    }
}
