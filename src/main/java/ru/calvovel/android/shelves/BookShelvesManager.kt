package ru.calvovel.android.shelves

import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.withContext
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import ru.calvovel.android.commons.helpers.DelegatesHolder
import ru.calvovel.android.commons.receivers.NetworkAvailabilityReceiver
import ru.calvovel.android.core.di.CoreDependencyStorage
import ru.calvovel.android.core.di.account.AuthProvider
import ru.calvovel.android.core.di.account.UserAuthDelegate
import ru.calvovel.android.core.models.BookShelf
import ru.calvovel.android.core.preferences.LTPreferences
import ru.calvovel.android.logger.Logger
import ru.calvovel.android.network.foundation.api.FoldersApi

/**
 * Shelf state lives in this one process-wide singleton; its dependencies are resolved lazily
 * through Koin on first use.
 */
object BookShelvesManager : KoinComponent, UserAuthDelegate, NetworkAvailabilityReceiver.NetworkStateReceiverListener {

    private var refreshJob: Job? = null

    private val loggerLazy: Lazy<Logger> = inject()
    internal val logger: Logger get() = loggerLazy.value

    private val bookDataLazy: Lazy<BookData> = inject()
    private val bookData: BookData get() = bookDataLazy.value

    private val foldersApiLazy: Lazy<FoldersApi> = inject()
    private val foldersApi: FoldersApi get() = foldersApiLazy.value

    private val localStorageLazy: Lazy<ShelvesLocalStorage> = inject()
    internal val localStorage: ShelvesLocalStorage get() = localStorageLazy.value

    // Scope for shelf refreshes
    private val ioScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    // Scope for the initialization job
    private val ioScope2 = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    private val defaultScope = CoroutineScope(Dispatchers.Main + SupervisorJob())

    /**
     * Reading foldersApi here resolves the injected API while the object is being constructed, not
     * lazily.
     */
    private val shelvesService: ShelvesService = ShelvesService(foldersApi)

    // Stores all shelves by their local id
    internal val idToShelf: HashMap<Long, BookShelf> = hashMapOf()

    private lateinit var notInListShelf: BookShelf
    private lateinit var archiveShelf: BookShelf

    private val appConfigurationProvider = CoreDependencyStorage.getCoreDependency().appConfigurationProvider

    private lateinit var booksToShelves: Map<Long, Set<Long>>

    private val networkAvailabilityReceiverLazy: Lazy<NetworkAvailabilityReceiver> = inject()
    internal val networkAvailabilityReceiver: NetworkAvailabilityReceiver
        get() = networkAvailabilityReceiverLazy.value

    private val shelfEventsListeners = DelegatesHolder<ShelfEventsListener>()
    private val bookEventsListeners = DelegatesHolder<BookEventsListener>()

    /**
     * Held in an AtomicReference so readers on any thread see a whole list, never one being
     * rebuilt.
     */
    private val cachedShelves = AtomicReference<List<BookShelf>>(emptyList())

    /**
     * Pending sync work is restored from preferences when the object is first created, so queued
     * adds, deletes and book moves carry over between launches.
     */
    private val shelvesToAddToSync: MutableSet<Int> = LTPreferences.getInstance()
        .getIntSet(PREF_SHELVES_ADD_TO_SYNC)
        .toMutableSet()

    private val shelvesToDeleteFromSync: MutableSet<Int> = LTPreferences.getInstance()
        .getIntSet(PREF_SHELVES_DELETE_TO_SYNC)
        .toMutableSet()

    private val booksToSync: MutableSet<BookSyncData> = BookSyncData
        .fromJsonString(LTPreferences.getInstance().getString(PREF_SHELVES_BOOK_TO_SYNC, null))
        .toMutableSet()

    private val syncMutex = Mutex()

    // Initialization launched when the manager is created
    private val initJob: Job = ioScope2.launch(block = BookShelvesManagerClosure())

    internal val authProvider: AuthProvider
        get() = CoreDependencyStorage.getCoreDependency().authProvider

    /** Suspends until [initJob] completes. */
    internal suspend fun checkInitShelves() {
        initJob.join()
    }

    private const val PREF_SHELVES_ADD_TO_SYNC = "ru.calvovel.android.BookShelvesManager.PREF_SHELVES_ADD_TO_SYNC"
    private const val PREF_SHELVES_DELETE_TO_SYNC = "ru.calvovel.android.BookShelvesManager.PREF_SHELVES_DELETE_TO_SYNC"
    private const val PREF_SHELVES_BOOK_TO_SYNC = "ru.calvovel.android.BookShelvesManager.PREF_SHELVES_BOOK_TO_SYNC"

    /** Finds the shelf with the given server id. */
    internal fun Iterable<BookShelf>?.getShelfByServerId(serverShelfId: Int?) =
        this?.firstOrNull { it.serverShelfId == serverShelfId }

    /**
     * Titles match case-insensitively against the last cached snapshot, so a shelf added after
     * that snapshot is not found.
     */
    private fun findShelfByTitle(title: String) =
        cachedShelves.get().firstOrNull { it.title?.compareTo(title, ignoreCase = true) == 0 }

    internal suspend fun notifyBookMovedToNewShelves(bookId: Long, newShelfIds: List<Long>, oldShelfIds: List<Long>) {
        // Moves into the archive are reported separately
        if (newShelfIds.any { it == archiveShelf.id }) {
            // Listeners are always invoked on the main dispatcher, so the suspending caller
            // resumes only after they have been notified.
            withContext(
                Dispatchers.Main,
                BookShelvesManagerNotifyBookMovedToNewShelvesClosure3(bookId, newShelfIds, oldShelfIds)
            )
            return
        }
        withContext(
            Dispatchers.Main,
            BookShelvesManagerNotifyBookMovedToNewShelvesClosure4(bookId, newShelfIds, oldShelfIds)
        )
    }

    internal suspend fun notifyBooksOnShelfChanged(shelfId: Long, bookIds: List<Long>) {
        withContext(Dispatchers.Main, BookShelvesManagerNotifyBooksOnShelfChangedClosure2(shelfId, bookIds))
    }

    internal suspend fun notifyShelfAdded(shelf: BookShelf) {
        withContext(Dispatchers.Main, BookShelvesManagerNotifyShelfAddedClosure2(shelf))
    }

    internal suspend fun notifyShelfDeleted(shelf: BookShelf) {
        withContext(Dispatchers.Main, BookShelvesManagerNotifyShelfDeletedClosure2(shelf))
    }

    internal suspend fun notifyShelfDeletedFromServer(serverShelfId: Int) {
        withContext(Dispatchers.Main, BookShelvesManagerNotifyShelfDeletedFromServerClosure2(serverShelfId))
    }

    internal suspend fun notifyShelfError(shelfId: Long, code: Int) {
        withContext(Dispatchers.Main, BookShelvesManagerNotifyShelfErrorClosure2(shelfId, code))
    }

    internal suspend fun notifyShelfModified(shelf: BookShelf) {
        withContext(Dispatchers.Main, BookShelvesManagerNotifyShelfModifiedClosure2(shelf))
    }

    internal suspend fun notifyShelvesCleared() {
        withContext(Dispatchers.Main, BookShelvesManagerNotifyShelvesClearedClosure2())
    }

    internal suspend fun renameShelfOnServer(shelf: BookShelf) {
        // Renaming requires a shelf already known to the server; a null serverShelfId throws here
        // before anything is queued.
        val serverShelfId = shelf.serverShelfId!!
        shelvesToAddToSync.add(serverShelfId)
        // The pending set is written to preferences before syncing, so a rename queued here
        // survives a process restart if the sync does not complete.
        LTPreferences.getInstance().putIntSet(PREF_SHELVES_ADD_TO_SYNC, shelvesToAddToSync)
        syncShelves()
    }

    internal fun refreshShelves() {
        // Skip refresh if user is not authorized, a refresh is already in progress or the app is read-free
        if (CoreDependencyStorage.getCoreDependency().accountProvider.user == null) return
        val currentJob = refreshJob
        // A new refresh starts only when no earlier refresh job exists or the last one has
        // finished, so concurrent calls never run two refreshes at once; read-free configurations
        // never refresh.
        if (currentJob?.isActive != true && !appConfigurationProvider.getAppConfiguration().isReadFree) {
            refreshJob = ioScope.launch(block = BookShelvesManagerRefreshShelvesClosure())
        }
    }
}
