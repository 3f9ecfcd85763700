package ru.calvovel.android.shelves

import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import ru.calvovel.android.commons.helpers.DelegatesHolder
import ru.calvovel.android.commons.receivers.NetworkAvailabilityReceiver
import ru.calvovel.android.core.di.account.UserAuthDelegate
import ru.calvovel.android.core.models.BookShelf
import ru.calvovel.android.core.models.User
import ru.calvovel.android.core.preferences.LTPreferences
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.network.foundation.utils.NetworkFailure

// This part of BookShelvesManager removes books and shelves,
// renames shelves, and syncs shelf changes with the server and the login state.
// Used here, declared in other parts:
//   suspend fun awaitInitialization()
//   fun getLogger(): Logger
//   fun findShelfByServerId(shelves: Iterable<BookShelf>, id: Int?): BookShelf?
//   fun refreshShelves()
//   suspend fun addBookToServerShelves(bookId: Long, addShelves: List<Long>, removeShelves: List<Long>)
//   fun addBookToShelves(bookId: Long, modifiedShelvesList: List<BookShelf>)
//   suspend fun getLocalShelvesForBook(list: List<Int>): Set<Long>
//   suspend fun postChanges()
//   suspend fun removeFromSync(shelfId: Long)
//   suspend fun syncRefreshInternal()
object BookShelvesManager : KoinComponent, UserAuthDelegate,
    NetworkAvailabilityReceiver.NetworkStateReceiverListener {
    private const val PREF_SHELVES_ADD_TO_SYNC = "ru.calvovel.android.BookShelvesManager.PREF_SHELVES_ADD_TO_SYNC"
    private const val PREF_SHELVES_DELETE_TO_SYNC = "ru.calvovel.android.BookShelvesManager.PREF_SHELVES_DELETE_TO_SYNC"

    private val shelvesById = hashMapOf<Long, BookShelf>()
    private val shelvesToAddToSync: MutableSet<Int> =
        LTPreferences.getInstance().getIntSet(PREF_SHELVES_ADD_TO_SYNC).toMutableSet()
    private val shelvesToDeleteFromSync: MutableSet<Int> =
        LTPreferences.getInstance().getIntSet(PREF_SHELVES_DELETE_TO_SYNC).toMutableSet()
    private val booksToSync: MutableSet<BookSyncData> = mutableSetOf()
    private lateinit var booksToShelves: MutableMap<Long, MutableSet<Long>>
    private val cachedShelves = AtomicReference<List<BookShelf>>()

    private val shelfEventsListeners: DelegatesHolder<ShelfEventsListener> = DelegatesHolder()
    private val shelvesService: ShelvesService = get()

    private val syncMutex = Mutex()

    private var refreshJob: Job? = null

    lateinit var notInListShelf: BookShelf

    lateinit var archiveShelf: BookShelf

    private val defaultScope: CoroutineScope = CoroutineScope(Dispatchers.Default)

    private val ioScope: CoroutineScope = CoroutineScope(Dispatchers.IO)


    fun removeShelfEventsListener(eventsListener: ShelfEventsListener) {
        shelfEventsListeners.remove(eventsListener)
    }

    /**
     * Removes the shelf from the pending queues first, so postChanges no longer sends it.
     */
    suspend fun removeFromSyncAndPostChanges(shelfId: Long) {
        removeFromSync(shelfId)
        postChanges()
    }

    /**
     * Joins the running refresh job, or refreshes right away when none is active.
     */
    suspend fun syncRefresh() {
        // An active refresh is joined rather than started again, so concurrent callers share one
        // refresh; refreshJob is read twice, so it can change between the check and the join.
        if (refreshJob?.isActive == true) {
            refreshJob?.join()
        } else {
            syncRefreshInternal()
        }
    }

    suspend fun setBooksToShelves(booksToServerShelves: List<Pair<Long, List<Int>>>) {
        // booksToShelves is lateinit and is filled during initialization, so it must be awaited
        // before it is read.
        awaitInitialization()
        val touchedShelves = mutableSetOf<Long>()
        for (pair in booksToServerShelves) {
            val (bookId, serverShelves) = pair
            val oldLocalShelves = booksToShelves[bookId]?.toMutableSet() ?: mutableSetOf()
            val newLocalShelves = getLocalShelvesForBook(serverShelves)
            // Equal sizes plus containment means the sets are identical, so unchanged books launch
            // no work.
            if (newLocalShelves.size != oldLocalShelves.size || !newLocalShelves.containsAll(oldLocalShelves)) {
                val added = mutableListOf<Long>()
                for (shelf in newLocalShelves) {
                    if (!oldLocalShelves.contains(shelf)) {
                        added.add(shelf)
                    }
                }
                val removed = mutableListOf<Long>()
                for (shelf in oldLocalShelves) {
                    if (!newLocalShelves.contains(shelf)) {
                        removed.add(shelf)
                    }
                }

                touchedShelves.addAll(added)
                touchedShelves.addAll(removed)
                getLogger().d("Shelf for book $bookId changed. Added: $added. Removed: $removed")
                // Server-side work runs on the IO scope and does not block the caller, so it may
                // finish after this function returns.
                ioScope.launch(block = BookShelvesManagerSetBooksToShelvesClosure2(pair, newLocalShelves))
                // The local map is updated before the listener notification is launched, so the
                // job started next sees the new shelf set for this book.
                booksToShelves[bookId] = newLocalShelves.toMutableSet()
                defaultScope.launch(
                    block = BookShelvesManagerSetBooksToShelvesClosure3(pair, newLocalShelves, oldLocalShelves)
                )
            }
        }
    }

    override fun userDidLogin() {
        refreshShelves()
    }

    override fun userDidLogout(loginUser: User?) {
        // Pending renames and deletes belong to the old account, so both queues are emptied and
        // the empty sets persisted; otherwise the next user would replay them.
        shelvesToAddToSync.clear()
        shelvesToDeleteFromSync.clear()
        defaultScope.launch(block = BookShelvesManagerUserDidLogoutClosure(2))
        LTPreferences.getInstance().putIntSet(PREF_SHELVES_ADD_TO_SYNC, shelvesToAddToSync)
        LTPreferences.getInstance().putIntSet(PREF_SHELVES_DELETE_TO_SYNC, shelvesToDeleteFromSync)
    }

    fun removeBookFromShelf(bookId: Long, allShelvesList: MutableList<BookShelf>?, removingShelfId: Long) {
        // A null list means the book's shelves are unknown, so nothing is removed.
        if (allShelvesList == null) return
        getLogger().d("Remove book $bookId from shelf $removingShelfId by user from my books")

        val mutableShelf = allShelvesList.find { it.id == removingShelfId }
        // remove(null) is a no-op when no shelf matches removingShelfId.
        allShelvesList.remove(mutableShelf)

        // A book left with no shelves is moved to notInListShelf so it still belongs somewhere.
        val isShelfListEmpty = allShelvesList.size == 0
        // The -1 id denotes the not-in-list shelf here: a book left only there after this removal
        // is re-filed through addBookToShelves instead of a plain removal.
        val isBookInNotInListShelf = allShelvesList.size == 1 && removingShelfId == -1L
        if (isShelfListEmpty || isBookInNotInListShelf) {
            addBookToShelves(bookId, listOf(notInListShelf))
            return
        }

        ioScope.launch(
            block = BookShelvesManagerRemoveBookFromParticularShelfClosure(bookId, removingShelfId, allShelvesList)
        )
    }

    private suspend fun syncBooksToServerShelves() {
        // Only the snapshot copy is taken under the lock, so server calls run without holding
        // syncMutex and cannot stall writers of booksToSync.
        syncMutex.withLock {
            booksToSync.toList()
        }.forEach { bookSyncData ->
            addBookToServerShelves(
                bookSyncData.bookId,
                bookSyncData.addShelves.toList(),
                bookSyncData.removeShelves.toList()
            )
        }
    }

    private suspend fun renameShelvesOnServer() {
        // Iterates over a copy because entries are removed from shelvesToAddToSync inside the
        // loop.
        for (shelfId in shelvesToAddToSync.toList()) {
            val shelf = findShelfByServerId(cachedShelves.get(), shelfId)
            // A shelf no longer in the cached list has nothing to rename, so its pending entry is
            // dropped and the persisted set rewritten.
            if (shelf == null) {
                shelvesToAddToSync.remove(shelfId)
                shelvesById.remove(shelfId.toLong())
                LTPreferences.getInstance().putIntSet(PREF_SHELVES_ADD_TO_SYNC, shelvesToAddToSync)
                continue
            }
            val operationSuccess = shelvesService.updateShelf(shelfId, shelf.title)
            when (operationSuccess) {
                is Either.Left -> {
                    when (operationSuccess.value) {
                        is NetworkFailure.NoConnection -> continue
                        else -> {
                            shelvesToAddToSync.remove(shelfId)
                            shelvesById.put(shelfId.toLong(), shelf)
                            LTPreferences.getInstance().putIntSet(PREF_SHELVES_ADD_TO_SYNC, shelvesToAddToSync)
                        }
                    }
                }

                is Either.Right -> {
                    shelvesToAddToSync.remove(shelfId)
                    shelvesById.put(shelfId.toLong(), shelf)
                    LTPreferences.getInstance().putIntSet(PREF_SHELVES_ADD_TO_SYNC, shelvesToAddToSync)
                }
            }
        }
    }

    private suspend fun removeShelfOnServer(shelfId: Int) {
        val operationSuccess = shelvesService.removeShelf(shelfId)
        when (operationSuccess) {
            is Either.Left -> {
                when (operationSuccess.value) {
                    is NetworkFailure.NoConnection -> {
                        // Queued and persisted so the delete survives a restart and is retried
                        // later.
                        shelvesToDeleteFromSync.add(shelfId)
                        LTPreferences.getInstance().putIntSet(PREF_SHELVES_DELETE_TO_SYNC, shelvesToDeleteFromSync)
                    }

                    else -> {
                        // Non-connection failures are treated as final: the shelf leaves the queue
                        // just as on success.
                        shelvesToDeleteFromSync.remove(shelfId)
                        LTPreferences.getInstance().putIntSet(PREF_SHELVES_DELETE_TO_SYNC, shelvesToDeleteFromSync)
                        shelvesById.remove(shelfId.toLong())
                    }
                }
            }

            is Either.Right -> {
                shelvesToDeleteFromSync.remove(shelfId)
                LTPreferences.getInstance().putIntSet(PREF_SHELVES_DELETE_TO_SYNC, shelvesToDeleteFromSync)
                shelvesById.remove(shelfId.toLong())
                // Deletion listeners are notified on the main thread, and only after the server
                // confirms the removal.
                withContext(Dispatchers.Main, BookShelvesManagerNotifyShelfDeletedFromServerClosure2(shelfId))
            }
        }
    }

    fun renameShelf(shelfId: Long, newTitle: String) {
        ioScope.launch(block = BookShelvesManagerRenameShelfClosure(shelfId, newTitle))
    }
}
