/*
 * Builds a PutBookToShelfEvent from the book id and the new and previous shelf id lists, then
 * sends it to the book event listeners.
 */
package ru.calvovel.android.shelves

import kotlinx.coroutines.CoroutineScope

internal class BookShelvesManagerNotifyBookMovedToNewShelvesClosure4(private val bookId: Long,
                                                                     private val newShelfIds: List<Long>,
                                                                     private val prevShelfId: List<Long>) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // The only difference from the archive variant is the event type passed to forAllDo.
        BookShelvesManager.bookEventsListeners.removeNulled()
        BookShelvesManager.bookEventsListeners.forAllDo(PutBookToShelfEvent(bookId,newShelfIds,prevShelfId))
    }
}
