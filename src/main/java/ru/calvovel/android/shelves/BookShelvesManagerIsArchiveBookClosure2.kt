/*
 * Reports whether a book's shelf ids include the archive shelf.
 */
package ru.calvovel.android.shelves

import kotlinx.coroutines.CoroutineScope

internal class BookShelvesManagerIsArchiveBookClosure2(private val bookId: Long) : suspend (CoroutineScope) -> Boolean {

    override suspend fun invoke(scope: CoroutineScope): Boolean {
        BookShelvesManager.checkInitShelves()

        // A book with no entry in booksToShelves counts as not archived.
        return BookShelvesManager.booksToShelves[bookId]?.contains(BookShelvesManager.archiveShelf.id) ?: false
    }
}
