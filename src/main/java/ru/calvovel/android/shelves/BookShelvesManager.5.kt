package ru.calvovel.android.shelves

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.withContext
import java.util.concurrent.atomic.AtomicReference
import org.koin.core.component.KoinComponent
import ru.calvovel.android.commons.helpers.DelegatesHolder
import ru.calvovel.android.commons.receivers.NetworkAvailabilityReceiver
import ru.calvovel.android.core.di.account.UserAuthDelegate
import ru.calvovel.android.core.models.BookShelf
import ru.calvovel.android.core.preferences.LTPreferences

/**
 * Process-wide singleton holding shelf state in memory; the lateinit fields must be assigned
 * before any method that reads them, or access throws UninitializedPropertyAccessException.
 */
object BookShelvesManager : KoinComponent, UserAuthDelegate, NetworkAvailabilityReceiver.NetworkStateReceiverListener {
    private const val PREF_SHELVES_BOOK_TO_SYNC = "ru.calvovel.android.BookShelvesManager.PREF_SHELVES_BOOK_TO_SYNC"

    lateinit var archiveShelf: BookShelf
    lateinit var notInListShelf: BookShelf
    lateinit var booksToShelves: MutableMap<Long, MutableSet<Long>>
    val shelvesById = hashMapOf<Long, BookShelf>()
    val cachedShelves = AtomicReference<List<BookShelf>>()
    val booksToSync = mutableSetOf<BookSyncData>()
    val syncMutex = Mutex()
    val bookEventsListeners = DelegatesHolder<BookEventsListener>()
    val ioScope = CoroutineScope(Dispatchers.IO)

    suspend fun getLocalShelvesForBook(serverShelfIds: List<Int>): Set<Long> {
        val localShelfIds = mutableSetOf<Long>()
        for (splitShelfIds in serverShelfIds) {
            // The shelf list is fetched again on every pass so that a shelf created by an earlier
            // iteration is found rather than created twice for a repeated server id.
            val allCachedShelves = getAllShelves()
            var localShelf = findShelfByServerId(allCachedShelves, splitShelfIds)
            if (localShelf == null) {
                localShelf = BookShelf()
                localShelf.serverShelfId = splitShelfIds
                logger.d("Local shelf from book is not found. Create from server shelf $splitShelfIds")
                localShelf = createLocalShelf(localShelf)
            }
            // Duplicate server ids collapse to one local id because the result is a set; an empty
            // input gives an empty set.
            localShelfIds.add(localShelf.id)
        }
        return localShelfIds
    }

    suspend fun isArchiveBook(bookId: Long): Boolean {
        // Runs the lookup on the IO dispatcher so callers on the main thread are not blocked.
        return withContext(Dispatchers.IO, BookShelvesManagerIsArchiveBookClosure2(bookId))
    }

    fun isArchiveBookJava(bookId: Long): Boolean {
        val bookShelves = booksToShelves[bookId]
        return bookShelves?.contains(archiveShelf.id) ?: false
    }

    fun isNotInListBook(bookId: Long): Boolean {
        val bookShelves = booksToShelves[bookId]
        return bookShelves?.contains(notInListShelf.id) ?: false
    }

    fun isShelfExists(title: String): Boolean {
        when (title) {
            archiveShelf.title -> return true
            notInListShelf.title -> return true
        }
        // Throws IllegalStateException if the shelf cache has not been filled yet.
        for (shelf in checkNotNull(cachedShelves.get())) {
            if (shelf.title == title) {
                return true
            }
        }
        return false
    }

    override fun onNetworkAvailable() {
        ioScope.launch(block = BookShelvesManagerOnNetworkAvailableClosure(2))
    }

    suspend fun postChanges() {
        // Server steps run in a fixed order: deletions first, then creations, renames, and finally
        // book membership, which may refer to shelves made by the earlier steps.
        awaitInitialization()
        deleteShelvesOnServer()
        createShelvesOnServer()
        renameShelvesOnServer()
        syncBooksToServerShelves()
    }

    suspend fun removeFromSync(bookId: Long) {
        // The mutex keeps the in-memory set and its persisted JSON copy from being changed by
        // another coroutine between removal and save.
        syncMutex.lock()
        try {
            booksToSync.removeAll { it.localId == bookId }
            LTPreferences.getInstance().putString(
                PREF_SHELVES_BOOK_TO_SYNC,
                BookSyncData.toJsonString(booksToSync)
            )
        } finally {
            syncMutex.unlock()
        }
    }

    fun refresh() {
        refreshShelves()
    }

    fun removeBookEventsListener(eventsListener: BookEventsListener) {
        bookEventsListeners.remove(eventsListener)
    }

    suspend fun removeBookFromAllShelves(bookHubId: Long) {
        awaitInitialization()
        localStorage.removeBookFromAllShelves(bookHubId)
        logger.d("Remove book $bookHubId from all shelves")

        val shelves = booksToShelves[bookHubId]
        // The map entry is cleared before counts are recomputed, so listeners notified below see
        // the book in no shelf.
        booksToShelves[bookHubId] = mutableSetOf()

        if (shelves != null) {
            shelves.forEach { shelfId ->
                val shelf = getShelfById(shelfId)
                if (shelf != null) {
                    // Counts are re-read from storage instead of decremented, so they match what
                    // storage holds after the removal.
                    shelf.booksCount = localStorage.getBookCountForShelf(shelf.id)
                    localStorage.updateShelfBookCount(shelf.id, shelf.booksCount)
                    notifyShelfModified(shelf)
                }
            }
        }
    }
}
