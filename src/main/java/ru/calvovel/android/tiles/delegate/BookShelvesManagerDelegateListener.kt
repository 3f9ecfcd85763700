/*
 * Adapts the shelves manager's book event callbacks into BookShelvesManagerEvent values dispatched
 * under the BookShelvesManager source. The ids and shelf id lists are passed on as received.
 */
package ru.calvovel.android.tiles.delegate

import ru.calvovel.android.shelves.BookEventsListener

internal class BookShelvesManagerDelegateListener(
    private val holder: GlobalListenersHolderImpl
) : BookEventsListener {

    /**
     * Both the new and the previous shelf ids are reported, so a listener can compare them to see
     * which shelves changed for the book.
     */
    override fun onBookWasPutToArchive(
        bookId: Long,
        newShelvesIds: List<Long>,
        prevShelvesIds: List<Long>,
    ) {
        holder.dispatchEvent(
            BookShelvesManagerEvent.OnPutBookToArchive(
                bookId = bookId,
                newShelvesIds = newShelvesIds,
                prevShelvesIds = prevShelvesIds
            ), EventSource.BookShelvesManager
        )
    }

    /**
     * Unlike the other two callbacks, this one is keyed by shelf and carries the shelf's new book
     * ids.
     */
    override fun onBooksOnShelfChanged(
        shelfId: Long,
        newBookIds: List<Long>,
    ) {
        holder.dispatchEvent(
            BookShelvesManagerEvent.OnBooksOnShelfChanged(
                shelfId = shelfId,
                newBookIds = newBookIds
            ), EventSource.BookShelvesManager
        )
    }

    override fun onPutBookToShelf(
        bookId: Long,
        newShelvesIds: List<Long>,
        prevShelvesIds: List<Long>,
    ) {
        holder.dispatchEvent(
            BookShelvesManagerEvent.OnPutBookToShelf(
                bookId = bookId,
                newShelvesIds = newShelvesIds,
                prevShelvesIds = prevShelvesIds
            ), EventSource.BookShelvesManager
        )
    }
}
