package ru.calvovel.android.shelves

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import java.util.concurrent.atomic.AtomicReference
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import org.koin.core.component.inject
import ru.calvovel.android.commons.helpers.DelegatesHolder
import ru.calvovel.android.commons.receivers.NetworkAvailabilityReceiver
import ru.calvovel.android.core.di.account.UserAuthDelegate
import ru.calvovel.android.core.models.BookShelf
import ru.calvovel.android.core.preferences.LTPreferences

object BookShelvesManager : KoinComponent, UserAuthDelegate,
    NetworkAvailabilityReceiver.NetworkStateReceiverListener {
    private val logger by inject<Logger>()
    private val bookData by inject<BookDao>()
    private val foldersApi by inject<EuroLTService>()
    private val shelvesService: ShelvesService = get()

    private const val PREF_SHELVES_BOOK_TO_SYNC = "ru.calvovel.android.BookShelvesManager.PREF_SHELVES_BOOK_TO_SYNC"
    private const val PREF_SHELVES_ADD_TO_SYNC = "ru.calvovel.android.BookShelvesManager.PREF_SHELVES_ADD_TO_SYNC"
    private const val PREF_SHELVES_DELETE_TO_SYNC = "ru.calvovel.android.BookShelvesManager.PREF_SHELVES_DELETE_TO_SYNC"

    private val booksToSync: MutableSet<BookSyncData> = mutableSetOf()
    private val shelvesToAddToSync: MutableSet<Int> = mutableSetOf()
    private val shelvesToDeleteFromSync: MutableSet<Int> = mutableSetOf()

    private val ioScope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    private val ioScope2: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    // Cached shelves
    private val cachedShelves: AtomicReference<List<BookShelf>> = AtomicReference(emptyList())
    private lateinit var booksToShelves: MutableMap<Long, Set<Long>>
    private val shelvesById = HashMap<Long, BookShelf>()

    private lateinit var archiveShelf: BookShelf
    private lateinit var notInListShelf: BookShelf
    private val syncMutex = Mutex()

    private val shelfEventsListeners: DelegatesHolder<ShelfEventsListener> = DelegatesHolder()
    private val bookEventsListeners: DelegatesHolder<BookEventsListener> = DelegatesHolder()

    fun addShelfEventsListener(eventsListener: ShelfEventsListener) {
        shelfEventsListeners.add(eventsListener)
    }

    fun addBookEventsListener(eventsListener: BookEventsListener) {
        bookEventsListeners.add(eventsListener)
    }

    /**
     * The pending book sync set is written back to preferences under the same lock, so the
     * persisted copy always matches memory.
     */
    suspend fun clearSync() {
        syncMutex.withLock {
            booksToSync.clear()
            LTPreferences.getInstance().putString(
                PREF_SHELVES_BOOK_TO_SYNC,
                BookSyncData.toJsonString(booksToSync)
            )
        }
    }

    fun createShelf(title: String, sync: Boolean) {
        ioScope.launch(block = BookShelvesManagerCreateShelfClosure(title, sync))
    }

    suspend fun createShelfSuspend(title: String, sync: Boolean) {
        // A title that already exists is reported to listeners as error -3 on the existing shelf's
        // id, and no new shelf is created.
        findShelfByTitle(title)?.let {
            notifyShelfError(it.id, -3)
            return
        }
        val localShelf = createLocalShelf(BookShelf().apply {
            this.title = title
        })
        logger.d("Create local shelf ${localShelf.id} by user")
        // Without sync the shelf exists only locally until a later createShelvesOnServer call.
        if (!sync) {
            return
        }
        createShelvesOnServer()
    }

    fun deleteShelf(shelfId: Long) {
        ioScope.launch(block = BookShelvesManagerDeleteShelfClosure(shelfId))
    }

    fun addBookToShelves(bookId: Long, modifiedShelvesList: List<BookShelf>) {
        addBookToShelves(bookId, modifiedShelvesList, true)
    }

    fun addBookToShelvesWithoutSync(bookId: Long, shelvesList: Set<Int>) {
        ioScope.launch(block = BookShelvesManagerAddBookToShelvesWithoutSyncClosure(shelvesList, bookId))
    }

    fun addBookToArchive(artId: Long) {
        ioScope.launch(block = BookShelvesManagerAddBookToArchiveClosure(artId))
    }

    suspend fun createLocalShelf(shelf: BookShelf): BookShelf =
        getLocalStorage().createLocalShelf(shelf).also {
            // Replaces the whole list rather than mutating it, so readers of cachedShelves always
            // see a complete list. Two concurrent callers can each read the old list, and then one
            // added shelf is lost.
            cachedShelves.set(cachedShelves.get() + it)
            shelvesById[it.id] = it
            // Listeners are notified on the main thread only after the shelf is in both caches.
            withContext(Dispatchers.Main, BookShelvesManagerNotifyShelfAddedClosure2(it))
        }

    /**
     * Each change is persisted immediately so queued book sync survives a process restart.
     * Duplicate entries collapse in the set.
     */
    private suspend fun addToSync(data: BookSyncData) {
        syncMutex.withLock {
            booksToSync.add(data)
            LTPreferences.getInstance().run {
                putString(PREF_SHELVES_BOOK_TO_SYNC, BookSyncData.toJsonString(booksToSync))
            }
        }
    }

    suspend fun clearShelves() {
        // Waits for initialization so the lateinit archiveShelf, notInListShelf and booksToShelves
        // are set before they are read below.
        awaitInitialization()
        // Pending create, delete and add-book jobs in ioScope are cancelled before the queues are
        // emptied, so a running job cannot re-add an entry after the clear. Jobs in ioScope2 are
        // not cancelled here.
        ioScope.coroutineContext.cancelChildren()
        shelvesToAddToSync.clear()
        LTPreferences.getInstance().putIntSet(PREF_SHELVES_ADD_TO_SYNC, shelvesToAddToSync)

        shelvesToDeleteFromSync.clear()
        LTPreferences.getInstance().putIntSet(PREF_SHELVES_DELETE_TO_SYNC, shelvesToDeleteFromSync)

        clearSync()
        cachedShelves.set(emptyList())

        shelvesById.clear()
        // The two built-in shelves are put back into the id map right after clearing, so lookups
        // by id still find the archive and "not in list" shelves once user shelves are gone.
        shelvesById[archiveShelf.id] = archiveShelf
        shelvesById[notInListShelf.id] = notInListShelf

        booksToShelves.clear()

        getLocalStorage().clearShelves()

        // Book counts are read back from local storage after clearShelves, since only the built-in
        // shelves remain and their counts may have changed.
        archiveShelf.booksCount = getLocalStorage().getBookCountForShelf(archiveShelf.id)
        getLocalStorage().updateShelfBookCount(archiveShelf.id, archiveShelf.booksCount)
        this.notifyShelfModified(archiveShelf)

        notInListShelf.booksCount = getLocalStorage().getBookCountForShelf(notInListShelf.id)
        getLocalStorage().updateShelfBookCount(notInListShelf.id, notInListShelf.booksCount)
        this.notifyShelfModified(notInListShelf)

        withContext(Dispatchers.Main, BookShelvesManagerNotifyShelvesClearedClosure2())
    }
}
