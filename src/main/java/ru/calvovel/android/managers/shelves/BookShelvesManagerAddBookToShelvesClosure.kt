package ru.calvovel.android.managers.shelves

import kotlinx.coroutines.CoroutineScope
import ru.calvovel.android.core.models.BookShelf

/**
 * Adds a book to multiple shelves.
 *
 * - if the target shelf set is unchanged -> no-op
 * - if the target shelves include the archive shelf, every previous shelf of the book
 *   is reported as one the book was removed from
 *
 * @param bookId book to move
 * @param modifiedShelvesList target shelves
 * @param syncWithServer whether to sync the result with the server
 */
class BookShelvesManagerAddBookToShelvesClosure(
    val bookId: Long,
    val modifiedShelvesList: List<BookShelf>,
    val syncWithServer: Boolean
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val book = bookId
        // The previous shelf set is read before line 37 replaces the cached entry, so it can be
        // diffed against the new targets; a book with no entry is treated as on no shelves.
        val bookIdToShelfIds: Set<Long> = BookShelvesManager.bookShelves[book] ?: linkedSetOf()

        val newShelves: MutableSet<Long> = mutableSetOf()
        generateSequence(0) { it + 1 }.take(modifiedShelvesList.size).forEach { newShelves.add(modifiedShelvesList[it].id.toLong()) }
        val addToArchive: Boolean = newShelves.contains(BookShelvesManager.archiveShelf.id)

        // Equal sizes plus containment means the sets are identical, e.g. {1,2} vs {2,1} returns
        // early, while {1,2} vs {1} does not.
        if (bookIdToShelfIds.containsAll(newShelves) && bookIdToShelfIds.size == newShelves.size) {
            return
        }

        BookShelvesManager.shelvesLocalStorage.setBookToShelves(book, newShelves)
        BookShelvesManager.bookShelves[book.toLong()] = newShelves.toMutableSet()
        val deletedShelves = mutableListOf<Long>()
        val keptShelves = mutableListOf<Long>()

        bookIdToShelfIds.forEach {
            // When the archive is a target, even shelves that stay in the new set are reported as
            // deleted, so the archive move clears every previous shelf.
            if (newShelves.contains(it) && !addToArchive) {
                keptShelves.add(it)
            } else {
                deletedShelves.add(it)
                // A shelf missing from the cache is still listed as deleted but gets no count
                // refresh or notification.
                val bookShelf = BookShelvesManager.getShelfById(it) ?: return@forEach
                // Counts are re-read from local storage after setBookToShelves, so they reflect
                // the new membership.
                bookShelf.booksCount = BookShelvesManager.shelvesLocalStorage.getBookCountForShelf(bookShelf.id)
                BookShelvesManager.shelvesLocalStorage.updateShelfBookCount(bookShelf.id, bookShelf.booksCount)
                BookShelvesManager.notifyShelfUpdated(bookShelf)
            }
        }

        val addedShelves = mutableListOf<Long>()
        newShelves.forEach {
            // Only shelves the book was not already on count as added; kept shelves get no update.
            if (!bookIdToShelfIds.contains(it)) {
                addedShelves.add(it)
            }
        }

        addedShelves.forEach {
            val bookShelf = BookShelvesManager.getShelfById(it) ?: return@forEach
            bookShelf.booksCount = BookShelvesManager.shelvesLocalStorage.getBookCountForShelf(bookShelf.id)
            BookShelvesManager.shelvesLocalStorage.updateShelfBookCount(bookShelf.id, bookShelf.booksCount)
            BookShelvesManager.notifyShelfUpdated(bookShelf)
            val ids = BookShelvesManager.getBookIdsForShelf(it)
            BookShelvesManager.notifyBooksOnShelfChanged(it, ids)
        }

        // Listeners are notified after all per-shelf counts are refreshed, even when
        // syncWithServer is false.
        BookShelvesManager.notifyBookMovedToShelves(bookId, addedShelves, deletedShelves)

        if (syncWithServer) {
            BookShelvesManager.syncBookShelves(bookId, addedShelves, deletedShelves)
        }
    }
}
