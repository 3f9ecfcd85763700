/*
 * Applies a new set of shelves for one book as a suspend function object that callers invoke with
 * a coroutine scope. It reads the book's current shelf ids from the shared booksToShelves map,
 * then writes the new membership to localStorage and to the map. It recounts books on each shelf
 * the book left or joined, then sends the move notifications. Server sync runs only when
 * syncWithServer is set, and refreshShelves runs last once any change is made.
 */
package ru.calvovel.android.shelves

import kotlinx.coroutines.CoroutineScope
import ru.calvovel.android.core.models.BookShelf
import ru.calvovel.android.shelves.BookShelvesManager.addBookToServerShelves
import ru.calvovel.android.shelves.BookShelvesManager.archiveShelf
import ru.calvovel.android.shelves.BookShelvesManager.booksToShelves
import ru.calvovel.android.shelves.BookShelvesManager.getBookIdsForShelf
import ru.calvovel.android.shelves.BookShelvesManager.localStorage
import ru.calvovel.android.shelves.BookShelvesManager.getShelfById
import ru.calvovel.android.shelves.BookShelvesManager.logger
import ru.calvovel.android.shelves.BookShelvesManager.notInListShelf
import ru.calvovel.android.shelves.BookShelvesManager.notifyBookMovedToNewShelves
import ru.calvovel.android.shelves.BookShelvesManager.notifyBooksOnShelfChanged
import ru.calvovel.android.shelves.BookShelvesManager.notifyShelfModified
import ru.calvovel.android.shelves.BookShelvesManager.refreshShelves

internal class BookShelvesManagerAddBookToShelvesClosure(
    private val modifiedShelvesList: List<BookShelf>,
    private val bookId: Long,
    private val syncWithServer: Boolean
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val shelfNames = modifiedShelvesList.map { shelf ->
            "ServerId:${shelf.serverShelfId} LocalId:${shelf.id} " + when (shelf.id) {
                notInListShelf.id -> "Title:${shelf.title}"
                archiveShelf.id -> "Title:${shelf.title}"
                else -> "Title:User Shelf"
            }
        }
        logger.d("Add book $bookId to shelves $shelfNames")
        // A book with no entry yet starts from an empty set, so every requested shelf counts as
        // newly added.
        val oldShelvesIds = booksToShelves[bookId] ?: mutableSetOf()
        val modifiedShelvesIds = modifiedShelvesList.map { it.id }.toSet()

        val isInArchive: Boolean = archiveShelf.id in modifiedShelvesIds
        val isUnlistedState: Boolean = notInListShelf.id in modifiedShelvesIds

        // Equal size plus containment means the two sets are identical, so nothing is written or
        // notified.
        if (oldShelvesIds.containsAll(modifiedShelvesIds) &&
            oldShelvesIds.size == modifiedShelvesIds.size
        ) {
            return
        }


        when {
            // Moving into the not-in-list or archive shelf replaces membership: shouldRemove is
            // passed, and the map then holds only the new ids.
            isUnlistedState -> {
                localStorage.setBookToShelves(
                    bookId = bookId,
                    shelfIds = modifiedShelvesIds,
                    shouldRemove = true
                )
                booksToShelves[bookId] = modifiedShelvesIds.toMutableSet()
            }
            isInArchive -> {
                localStorage.setBookToShelves(
                    bookId = bookId,
                    shelfIds = modifiedShelvesIds,
                    shouldRemove = true
                )
                booksToShelves[bookId] = modifiedShelvesIds.toMutableSet()
            }
            else -> {
                // Ordinary shelves are added on top of the existing ones, and the map keeps the
                // old ids except not-in-list. For example, old {1, notInList} with new {3} gives
                // {3, 1}.
                localStorage.setBookToShelves(
                    bookId = bookId,
                    shelfIds = modifiedShelvesIds
                )
                booksToShelves[bookId] = (
                    modifiedShelvesIds +
                        oldShelvesIds.filterNot { it == notInListShelf.id }
                    ).toMutableSet()
            }
        }

        val leftShelves = mutableListOf<Long>()
        val addedToShelves = mutableListOf<Long>()

        for (shelfId in oldShelvesIds) {
            // A shelf counts as left only in the replacing modes. For example, old {1, 2} with new
            // {archive} puts 1 and 2 in leftShelves and recounts each of them from storage.
            if ((isUnlistedState || isInArchive) && shelfId !in modifiedShelvesIds) {
                leftShelves.add(shelfId)
                // Ids with no known shelf are still reported as left, but they get no recount or
                // notification.
                val shelf = getShelfById(shelfId) ?: continue
                val newAllBooksCount = localStorage.getBookCountForShelf(
                    shelf.id
                ).also { shelf.booksCount = it }
                localStorage.updateShelfBookCount(shelf.id, newAllBooksCount)
                notifyShelfModified(shelf)
            } else {
                addedToShelves.add(shelfId)
            }
        }

        // This is measured against the old ids, so shelves the book was already on are not
        // recounted or notified again.
        val newlyAddedShelves = modifiedShelvesIds.filterNot { it in oldShelvesIds }

        for (newShelfId in newlyAddedShelves) {
            val shelf = getShelfById(newShelfId) ?: continue
            val newAllBooksCount = localStorage.getBookCountForShelf(
                shelf.id
            ).also { shelf.booksCount = it }
            localStorage.updateShelfBookCount(shelf.id, newAllBooksCount)
            notifyShelfModified(shelf)
            val shelfBooks = getBookIdsForShelf(newShelfId)
            notifyBooksOnShelfChanged(newShelfId, shelfBooks)
        }
        notifyBookMovedToNewShelves(bookId, newlyAddedShelves, leftShelves)
        if (syncWithServer) {
            addBookToServerShelves(bookId, newlyAddedShelves, leftShelves)
        }

        refreshShelves()
    }
}
