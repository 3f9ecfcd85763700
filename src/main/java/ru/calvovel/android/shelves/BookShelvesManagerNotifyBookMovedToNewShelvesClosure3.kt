/*
 * Builds an ArchiveBookEvent from the book id, new shelf ids and previous shelf ids, and sends it
 * to the book event listeners.
 */
package ru.calvovel.android.shelves

import kotlinx.coroutines.CoroutineScope

internal class BookShelvesManagerNotifyBookMovedToNewShelvesClosure3(private val bookId: Long,
                                                                     private val newShelfIds: List<Long>,
                                                                     private val prevShelfId: List<Long>) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Runs before forAllDo on every dispatch, so pruning and delivery happen together.
        BookShelvesManager.bookEventsListeners.removeNulled()
        BookShelvesManager.bookEventsListeners.forAllDo(ArchiveBookEvent(bookId,newShelfIds,prevShelfId))
    }
}
