/*
 * Bridges the shelves manager to the ralvifen dependency interface. Queries and shelf edits are
 * forwarded unchanged to the wrapped manager, while events flow the other way. The constructor
 * registers this object as the manager's book and shelf listener, and each callback is
 * re-broadcast to the matching set of ralvifen listeners. Book events reach only book listeners
 * and shelf events only shelf listeners, so a client must register in the right set to see them.
 */
package ru.calvovel.android.di.provider.ralvifen

import ru.calvovel.android.ralvifen.di.BookEventListener
import ru.calvovel.android.ralvifen.di.BookShelfManagerDependencyProvider
import ru.calvovel.android.core.models.BookShelf
import ru.calvovel.android.shelves.BookEventsListener
import ru.calvovel.android.shelves.BookShelvesManager
import ru.calvovel.android.shelves.ShelfEventsListener
import ru.calvovel.android.ralvifen.di.ShelfEventsListener as RalviFenShelfEventsListener

internal class BookShelfManagerDependencyProviderImpl(
    private val bookShelfManager: BookShelvesManager,
) :
    BookShelfManagerDependencyProvider,
    ShelfEventsListener,
    BookEventsListener {

    /**
     * Hash sets keep one entry per listener under equals, so adding the same listener twice still
     * delivers each event to it once, and a single remove drops it.
     */
    private val shelfListeners = hashSetOf<RalviFenShelfEventsListener>()
    private val bookListeners = hashSetOf<BookEventListener>()

    /**
     * Registration happens only here and nothing in this class undoes it, so the manager keeps
     * forwarding events to this instance for as long as it holds it.
     */
    init {
        bookShelfManager.addBookEventsListener(this)
        bookShelfManager.addShelfEventsListener(this)
    }

    override fun addBookEventsListener(bookEventListener: BookEventListener) {
        bookListeners.add(bookEventListener)
    }

    override fun addBookToShelves(hubId: Long, listOf: List<BookShelf>) =
        bookShelfManager.addBookToShelves(hubId, listOf)

    override fun addShelfEventsListener(shelfListener: RalviFenShelfEventsListener) {
        shelfListeners.add(shelfListener)
    }

    override suspend fun clearShelves() = bookShelfManager.clearShelves()

    override suspend fun createShelf(title: String, sync: Boolean) =
        bookShelfManager.createShelfSuspend(title, sync)

    override fun getArchiveShelf(): BookShelf =
        bookShelfManager.archiveShelf

    override fun getBookIdsForShelf(shelfId: Long): Collection<Long> =
        bookShelfManager.getBookIdsForShelf(shelfId)

    override fun getNotInListShelf(): BookShelf =
        bookShelfManager.notInListShelf

    override fun getShelvesForBook(hubId: Long): Collection<BookShelf> =
        bookShelfManager.getShelvesForBook(hubId)

    override fun isArchiveBook(bookId: Long): Boolean =
        bookShelfManager.isArchiveBook(bookId)

    override fun isShelfExists(title: String): Boolean =
        bookShelfManager.isShelfExists(title)

    /**
     * Every listener receives the same newBookIds list instance, so a change made by one listener
     * is visible to the listeners called after it.
     */
    override fun onBooksOnShelfChanged(shelfId: Long, newBookIds: MutableList<Long>) {
        // Iterating a snapshot lets a listener add or remove listeners from inside its callback
        // without disturbing this loop; such changes take effect from the next event.
        bookListeners.toSet().forEach { eventListener ->
            eventListener.onBooksOnShelfChanged(shelfId, newBookIds)
        }
    }

    override fun onPutBookToShelf(bookId: Long, newShelvesIds: List<Long>, prevShelvesIds: List<Long>) {
        bookListeners.toSet().forEach { eventListener ->
            eventListener.onPutBookToShelf(bookId, newShelvesIds, prevShelvesIds)
        }
    }

    override fun onShelfAdded(shelf: BookShelf) {
        // Shelf events use the same snapshot pattern as book events, applied to the shelf listener
        // set.
        shelfListeners.toSet().forEach { eventListener ->
            eventListener.onShelfAdded(shelf)
        }
    }

    override fun onShelfDeleted(shelf: BookShelf) {
        shelfListeners.toSet().forEach { eventListener ->
            eventListener.onShelfDeleted(shelf)
        }
    }

    override fun onShelfError(shelfId: Long, errorCode: Int) {
        shelfListeners.toSet().forEach { eventListener ->
            eventListener.onShelfError(shelfId, errorCode)
        }
    }

    override fun onShelfModified(shelf: BookShelf) {
        shelfListeners.toSet().forEach { eventListener ->
            eventListener.onShelfModified(shelf)
        }
    }

    override fun onShelvesCleared() {
        shelfListeners.toSet().forEach { eventListener ->
            eventListener.onShelvesCleared()
        }
    }

    override fun removeBookEventsListener(bookEventListener: BookEventListener) {
        bookListeners.remove(bookEventListener)
    }

    override suspend fun removeBookFromAllShelves(bookHubId: Long) =
        bookShelfManager.removeBookFromAllShelves(bookHubId)

    override fun removeShelfEventsListener(shelfListener: RalviFenShelfEventsListener) {
        shelfListeners.remove(shelfListener)
    }

    override suspend fun setBooksToShelves(booksToShelves: List<Pair<Long, List<Int>>>) {
        bookShelfManager.setBooksToShelves(booksToShelves)
    }
}
