/*
 * Removes a book from one shelf, first in local storage and the in-memory booksToShelves map, then
 * recounting the shelf and calling notifyShelfModified, and last sending the removal through
 * addBookToServerShelves.
 */
package ru.calvovel.android.shelves

import kotlinx.coroutines.CoroutineScope
import ru.calvovel.android.core.models.BookShelf

internal class BookShelvesManagerRemoveBookFromParticularShelfClosure(
    private val bookId: Long,
    private val shelfId: Long,
    private val currentBookShelvesWithoutDeleted: List<BookShelf>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        BookShelvesManager.checkInitShelves()
        BookShelvesManager.localStorage.removeBookFromShelf(bookId, shelfId)
        // Rebuilt from the caller's list rather than from storage, so that list must already omit
        // shelfId.
        BookShelvesManager.booksToShelves[bookId] =
            currentBookShelvesWithoutDeleted
                .map { it.id }
                .toMutableSet()
        val shelf = BookShelvesManager.getShelfById(shelfId)
            ?: return
        shelf.booksCount = BookShelvesManager.localStorage.getBookCountForShelf(shelf.id)
        BookShelvesManager.localStorage.updateShelfBookCount(
            shelf.id,
            shelf.booksCount
        )
        BookShelvesManager.notifyShelfModified(shelf)

        BookShelvesManager.addBookToServerShelves(
            bookId,
            emptyList(),
            listOf(shelfId)
        )
    }
}
