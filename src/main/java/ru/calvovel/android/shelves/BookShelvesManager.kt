/*
 * Keeps the user's book shelves in memory, mirrors them into local storage and reconciles them
 * with the server. The shared state is `cachedShelves` (the shelf list, swapped as a whole),
 * `idToShelf` (local id to shelf), `booksToShelves` (book id to local shelf ids) and three
 * pending-sync queues. The queues are saved to preferences, so unsent renames, deletions and book
 * moves survive a restart. Most public entry points launch work on `ioScope`, and several suspend
 * methods first wait for the init job through `checkInitShelves`. `postChanges` pushes pending
 * work to the server, while `syncRefreshInternal` pushes, pulls server shelves, merges them and
 * pushes again. Listener notifications are always switched to `Dispatchers.Main`.
 */
package ru.calvovel.android.shelves

import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import ru.calvovel.android.commons.helpers.DelegatesHolder
import ru.calvovel.android.commons.receivers.NetworkAvailabilityReceiver
import ru.calvovel.android.core.di.CoreDependencyStorage
import ru.calvovel.android.core.di.account.AuthProvider
import ru.calvovel.android.core.di.account.UserAuthDelegate
import ru.calvovel.android.core.models.BookShelf
import ru.calvovel.android.core.models.User
import ru.calvovel.android.core.preferences.LTPreferences
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.logger.Logger
import ru.calvovel.android.network.foundation.api.FoldersApi
import ru.calvovel.android.network.foundation.utils.NetworkFailure
import ru.calvovel.android.network.foundation.utils.notFoundError

/**
 * A single shared instance that also receives login/logout and network callbacks. Its properties
 * are initialized on first access of the object, and that first access also reads the sync queues
 * from preferences and launches `initJob`.
 */
object BookShelvesManager : KoinComponent, UserAuthDelegate, NetworkAvailabilityReceiver.NetworkStateReceiverListener {

    /**
     * Holds the last refresh launched by `refreshShelves`. Its `isActive` flag decides whether a
     * new refresh is launched or whether `syncRefresh` joins the running one.
     */
    private var refreshJob: Job? = null

    /**
     * `inject()` gives a `Lazy`, so the `Logger` is resolved from Koin on the first read of
     * `logger`.
     */
    private val loggerLazy: Lazy<Logger> = inject()
    internal val logger: Logger get() = loggerLazy.value

    /**
     * The mapper turns a server shelf into a `BookShelf` when `syncRefreshInternal` finds no local
     * counterpart.
     */
    private val bookDataLazy: Lazy<FolderMapper> = inject()

    /**
     * `shelvesService` below is built during object initialization and reads `foldersApi`, so
     * `FoldersApi` is resolved as soon as the object is first touched.
     */
    private val foldersApiLazy: Lazy<FoldersApi> = inject()
    private val foldersApi: FoldersApi get() = foldersApiLazy.value

    /**
     * Persistent shelf and book-link store. Book counts are always recomputed from it rather than
     * adjusted in memory.
     */
    private val localStorageLazy: Lazy<ShelvesLocalStorage> = inject()
    internal val localStorage: ShelvesLocalStorage get() = localStorageLazy.value

    // Scope for shelf refreshes
    private val ioScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    // Scope for the initialization job
    private val ioScope2 = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    /**
     * Main-thread scope used for the listener work launched from `setBooksToShelves` and
     * `userDidLogout`.
     */
    private val defaultScope = CoroutineScope(Dispatchers.Main + SupervisorJob())

    private val shelvesService: ShelvesService = ShelvesService(foldersApi)

    // Stores all shelves by their local id
    internal val idToShelf: HashMap<Long, BookShelf> = hashMapOf()

    /**
     * Both built-in shelves are `lateinit`, so a read before assignment throws
     * `UninitializedPropertyAccessException`. Several readers here call `checkInitShelves` first
     * for that reason.
     */
    internal lateinit var notInListShelf: BookShelf
    internal lateinit var archiveShelf: BookShelf

    /**
     * The provider is captured once, but `isReadFree` is read again from `getAppConfiguration()`
     * on every refresh.
     */
    private val appConfigurationProvider = CoreDependencyStorage.getCoreDependency().appConfigurationProvider

    /**
     * Maps a book id to the set of local shelf ids holding it. `removeBookFromAllShelves` leaves
     * an empty set, and `syncRefreshInternal` moves books whose set becomes empty to
     * `notInListShelf`.
     */
    internal lateinit var booksToShelves: MutableMap<Long, MutableSet<Long>>

    private val networkAvailabilityReceiverLazy: Lazy<NetworkAvailabilityReceiver> = inject()
    internal val networkAvailabilityReceiver: NetworkAvailabilityReceiver
        get() = networkAvailabilityReceiverLazy.value

    /**
     * Listener registries; the `add`/`remove` methods below only forward to them.
     */
    internal val shelfEventsListeners = DelegatesHolder<ShelfEventsListener>()
    internal val bookEventsListeners = DelegatesHolder<BookEventsListener>()

    /**
     * Never mutated in place: writers install a new list, so a reader that called `get()` keeps a
     * consistent snapshot.
     */
    internal val cachedShelves = AtomicReference<List<BookShelf>>(emptyList())

    /**
     * Server ids of shelves whose title still has to be sent. The set is rewritten to preferences
     * after every change so it outlives the process.
     */
    private val shelvesToAddToSync: MutableSet<Int> = LTPreferences.getInstance()
        .getIntSet(PREF_SHELVES_ADD_TO_SYNC)
        .toMutableSet()

    /**
     * Server ids of shelves still to be deleted on the server. `removeShelfOnServer` keeps an id
     * here only when the failure is `NoConnection`.
     */
    internal val shelvesToDeleteFromSync: MutableSet<Int> = LTPreferences.getInstance()
        .getIntSet(PREF_SHELVES_DELETE_TO_SYNC)
        .toMutableSet()

    /**
     * Pending book moves, stored as JSON. A `null` string is passed to `fromJsonString` when
     * nothing was saved. Guarded by `syncMutex`.
     */
    private val booksToSync: MutableSet<BookSyncData> = BookSyncData
        .fromJsonString(LTPreferences.getInstance().getString(PREF_SHELVES_BOOK_TO_SYNC, null))
        .toMutableSet()

    /**
     * Serializes access to `booksToSync` and its preference write only; the two shelf-id queues
     * are not covered by it.
     */
    private val syncMutex = Mutex()

    // Initialization launched when the manager is created
    private val initJob: Job = ioScope2.launch(block = BookShelvesManagerClosure())

    /**
     * Looked up on each access rather than cached.
     */
    internal val authProvider: AuthProvider
        get() = CoreDependencyStorage.getCoreDependency().authProvider

    /** Suspends until [initJob] completes. */
    internal suspend fun checkInitShelves() {
        // `join` returns at once when the job has already finished, and it also returns when the
        // job was cancelled.
        initJob.join()
    }

    private const val PREF_SHELVES_ADD_TO_SYNC = "ru.calvovel.android.BookShelvesManager.PREF_SHELVES_ADD_TO_SYNC"
    private const val PREF_SHELVES_DELETE_TO_SYNC = "ru.calvovel.android.BookShelvesManager.PREF_SHELVES_DELETE_TO_SYNC"
    private const val PREF_SHELVES_BOOK_TO_SYNC = "ru.calvovel.android.BookShelvesManager.PREF_SHELVES_BOOK_TO_SYNC"
    /**
     * Error code sent to `notifyShelfError` when the server rejects a new shelf.
     * `createShelfSuspend` sends -3 for a duplicate title instead.
     */
    private const val SHELF_SYNC_ERROR = -2

    /** Finds the shelf with the given server id. */
    internal fun Iterable<BookShelf>?.getShelfByServerId(serverShelfId: Int?) =
        this?.firstOrNull { it.serverShelfId == serverShelfId }

    /**
     * Case-insensitive and limited to `cachedShelves`; shelves with a null title never match. For
     * example, "fantasy" finds a shelf titled "Fantasy".
     */
    internal fun findShelfByTitle(title: String) =
        cachedShelves.get().firstOrNull { it.title?.compareTo(title, ignoreCase = true) == 0 }

    /**
     * Reads `archiveShelf`, so it needs the built-in shelves to be set. The caller suspends until
     * the Main-thread listener closure finishes.
     */
    internal suspend fun notifyBookMovedToNewShelves(bookId: Long, newShelfIds: List<Long>, oldShelfIds: List<Long>) {
        // Moves into the archive are reported separately
        if (newShelfIds.any { it == archiveShelf.id }) {
            withContext(
                Dispatchers.Main,
                BookShelvesManagerNotifyBookMovedToNewShelvesClosure3(bookId, newShelfIds, oldShelfIds)
            )
            return
        }
        // Every move that does not target the archive shelf takes this path.
        withContext(
            Dispatchers.Main,
            BookShelvesManagerNotifyBookMovedToNewShelvesClosure4(bookId, newShelfIds, oldShelfIds)
        )
    }

    /**
     * Like the other `notify*` helpers, it hops to `Dispatchers.Main` and suspends the IO caller
     * until the listener closure returns.
     */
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

    /**
     * `!!` throws for a shelf that has no server id yet. The id is queued and saved before any
     * network call, so an offline or failed rename stays queued for a later `postChanges`.
     */
    internal suspend fun renameShelfOnServer(shelf: BookShelf) {
        val serverShelfId = shelf.serverShelfId!!
        shelvesToAddToSync.add(serverShelfId)
        LTPreferences.getInstance().putIntSet(PREF_SHELVES_ADD_TO_SYNC, shelvesToAddToSync)
        renameShelvesOnServer()
    }

    @Synchronized
    internal fun refreshShelves() {
        // Skip refresh if user is not authorized, a refresh is already in progress or the app is read-free
        if (CoreDependencyStorage.getCoreDependency().accountProvider.user == null) return
        val currentJob = refreshJob
        // A null `refreshJob` gives `isActive != true`, so the first call launches a refresh
        // unless the app is read-free.
        if (currentJob?.isActive != true && !appConfigurationProvider.getAppConfiguration().isReadFree) {
            refreshJob = ioScope.launch(block = BookShelvesManagerRefreshShelvesClosure())
        }
    }

    /**
     * Maps local shelf ids to server ids, records the move as pending, removes the book from its
     * old server shelves and adds it to the new ones. The archive and read-now server shelves get
     * special calls. The pending entry is cleared only when at least one call succeeded and none
     * failed.
     */
    suspend fun addBookToServerShelves(
        bookId: Long,
        shelfIds: List<Long>,
        oldShelfIds: List<Long>
    ) {
        // Works on copies, so the reassignments below never touch the caller's lists.
        var newIds = shelfIds.toList()
        var oldIds = oldShelfIds.toList()

        // если книга была на полке "Не в списке" или "Архив", старые полки не учитываем:
        if (oldIds.contains(notInListShelf.id) || oldIds.contains(archiveShelf.id)) {
            // For example, old ids `[archive, 5]` become empty, so the book is not removed from
            // shelf 5 on the server.
            oldIds = arrayListOf()
        }

        // только на эту полку выкидываем все остальные:
        if (newIds.contains(notInListShelf.id)) {
            // For example, new ids `[notInList, 7]` become `[notInList]`.
            newIds = listOf(notInListShelf.id)
        }

        // Ids absent from `idToShelf` and shelves without a server id are dropped here. A shelf
        // created offline therefore contributes nothing until `createShelvesOnServer` has given it
        // an id.
        val serverOldIds =
            oldIds.mapNotNull { getShelfById(it) }.mapNotNull { it.serverShelfId?.toLong() }
        val serverNewIds =
            newIds.mapNotNull { getShelfById(it) }.mapNotNull { it.serverShelfId?.toLong() }

        // добавим в sync:
        addToSync(BookSyncData(bookId, newIds, oldIds))

        // This check uses the local `newIds`. If they map to no server ids, the method continues
        // with no calls, `anySucceeded` stays false and the entry remains pending.
        if (serverOldIds.isEmpty() && newIds.isEmpty()) {
            return
        }

        // удаляем книгу со старых полок на сервере:
        var anySucceeded = false
        var anyFailed = false
        serverOldIds.forEach { shelfId ->
            when (
                shelvesService.removeBooksFromShelf(
                    shelfId,
                    listOf(bookId)
                )
            ) {
                is Either.Left -> anyFailed = true

                is Either.Right -> {
                    // The sync entry for the book is cleared only once every shelf call has
                    // succeeded, below.
                    anySucceeded = true
                }
            }
        }

        // добавляем книгу на новые полки на сервере:
        serverNewIds.forEach { id ->
            if (id == BookShelf.SERVER_SHELF_ID_ARCHIVE.toLong()) {
                // The archive server shelf uses its own endpoint instead of `addBooksToShelf`.
                when (shelvesService.addBooksToArchive(listOf(bookId))) {
                    is Either.Left -> anyFailed = true

                    is Either.Right -> {
                        anySucceeded = true
                    }
                }
            } else if (id == BookShelf.SERVER_SHELF_ID_READ_NOW.toLong()) {
                // Moving to read-now takes the book out of the archive. When `notFoundError()`
                // holds for that failure, the book is instead removed from all folders.
                when (val result = shelvesService.removeFromArchive(bookId)) {
                    is Either.Left -> {
                        if (result.value.notFoundError()) {
                            val removeResult =
                                shelvesService.deleteBookFromAllFolders(listOf(bookId))

                            when (removeResult) {
                                is Either.Left -> anyFailed = true

                                is Either.Right -> {
                                    anySucceeded = true
                                }
                            }
                        } else {
                            anyFailed = true
                        }
                    }

                    is Either.Right -> {
                        anySucceeded = true
                    }
                }
            } else {
                // Any other server shelf gets a plain add.
                when (shelvesService.addBooksToShelf(id, listOf(bookId))) {
                    is Either.Left -> anyFailed = true

                    is Either.Right -> {
                        anySucceeded = true
                    }
                }
            }
        }

        if (anySucceeded && !anyFailed) {
            // Removes every pending entry for this book, then runs `postChanges`. That call
            // re-enters `syncBooksToServerShelves`, which may call this method again for other
            // pending books.
            removeFromSyncAndPostChanges(bookId)
        }
    }

    fun addShelfEventsListener(eventsListener: ShelfEventsListener) {
        shelfEventsListeners.add(eventsListener)
    }

    fun addBookEventsListener(eventsListener: BookEventsListener) {
        bookEventsListeners.add(eventsListener)
    }

    /**
     * Empties the pending book moves both in memory and in preferences, under the same mutex as
     * the other writers.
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

    /**
     * Fire-and-forget on `ioScope`; `clearShelves` cancels it if it is still running.
     */
    fun createShelf(title: String, sync: Boolean) {
        ioScope.launch(block = BookShelvesManagerCreateShelfClosure(title, sync))
    }

    /**
     * A duplicate title (case-insensitive) reports error -3 on the existing shelf and creates
     * nothing. With `sync` set, `createShelvesOnServer` pushes every shelf that has no server id,
     * not only this one.
     */
    suspend fun createShelfSuspend(title: String, sync: Boolean) {
        findShelfByTitle(title)?.let {
            notifyShelfError(it.id, -3)
            return
        }
        val localShelf = createLocalShelf(BookShelf().apply {
            this.title = title
        })
        logger.d("Create local shelf ${localShelf.id} by user")
        if (!sync) {
            return
        }
        createShelvesOnServer()
    }

    /**
     * Launched on `ioScope`, so `clearShelves` can cancel it before it runs.
     */
    fun deleteShelf(shelfId: Long) {
        ioScope.launch(block = BookShelvesManagerDeleteShelfClosure(shelfId))
    }

    /**
     * Same as the three-argument overload with server sync turned on.
     */
    fun addBookToShelves(bookId: Long, modifiedShelvesList: List<BookShelf>) {
        addBookToShelves(bookId, modifiedShelvesList, true)
    }

    /**
     * Takes a set of integer ids, unlike the `BookShelf` list overloads; the work runs on
     * `ioScope`.
     */
    fun addBookToShelvesWithoutSync(bookId: Long, shelvesList: Set<Int>) {
        ioScope.launch(block = BookShelvesManagerAddBookToShelvesWithoutSyncClosure(shelvesList, bookId))
    }

    fun addBookToArchive(artId: Long) {
        ioScope.launch(block = BookShelvesManagerAddBookToArchiveClosure(artId))
    }

    /**
     * `current + shelf` builds a new list, so a reader still holding `current` keeps the old
     * contents. `compareAndSet` compares references, so it fails and loops when another writer has
     * installed a list since `get()`.
     */
    private fun addToCachedShelves(shelf: BookShelf) {
        while (true) {
            val current = cachedShelves.get()
            if (cachedShelves.compareAndSet(current, current + shelf)) return
        }
    }

    /**
     * The shelf returned by storage supplies the `id` used as the map key. Listeners are notified
     * on Main before the shelf is returned.
     */
    suspend fun createLocalShelf(shelf: BookShelf): BookShelf =
        localStorage.createLocalShelf(shelf).also {
            // Replaces the whole list rather than mutating it, so readers of cachedShelves always
            // see a complete list. The swap is retried if another caller replaced the list in
            // between.
            addToCachedShelves(it)
            idToShelf[it.id] = it
            withContext(Dispatchers.Main, BookShelvesManagerNotifyShelfAddedClosure2(it))
        }

    /**
     * Adds the move and rewrites the whole JSON queue under `syncMutex`.
     */
    private suspend fun addToSync(data: BookSyncData) {
        syncMutex.withLock {
            booksToSync.add(data)
            LTPreferences.getInstance().run {
                putString(PREF_SHELVES_BOOK_TO_SYNC, BookSyncData.toJsonString(booksToSync))
            }
        }
    }

    /**
     * Waits for init, cancels the launched IO work, empties all three queues in memory and in
     * preferences, and resets the caches. It then clears storage, recounts the built-in shelves
     * and notifies listeners. `cancelChildren` does not wait for the cancelled work to finish.
     */
    suspend fun clearShelves() {
        checkInitShelves()
        ioScope.coroutineContext.cancelChildren()
        shelvesToAddToSync.clear()
        LTPreferences.getInstance().putIntSet(PREF_SHELVES_ADD_TO_SYNC, shelvesToAddToSync)

        shelvesToDeleteFromSync.clear()
        LTPreferences.getInstance().putIntSet(PREF_SHELVES_DELETE_TO_SYNC, shelvesToDeleteFromSync)

        clearSync()
        cachedShelves.set(emptyList())

        idToShelf.clear()
        // The built-in shelves are registered again, so `getShelfById` still resolves them after
        // the reset.
        idToShelf[archiveShelf.id] = archiveShelf
        idToShelf[notInListShelf.id] = notInListShelf

        booksToShelves.clear()

        localStorage.clearShelves()

        // The count is read back from storage after the clear rather than set to zero.
        archiveShelf.booksCount = localStorage.getBookCountForShelf(archiveShelf.id)
        localStorage.updateShelfBookCount(archiveShelf.id, archiveShelf.booksCount)
        this.notifyShelfModified(archiveShelf)

        notInListShelf.booksCount = localStorage.getBookCountForShelf(notInListShelf.id)
        localStorage.updateShelfBookCount(notInListShelf.id, notInListShelf.booksCount)
        this.notifyShelfModified(notInListShelf)

        withContext(Dispatchers.Main, BookShelvesManagerNotifyShelvesClearedClosure2())
    }

    // Shelves without a server id are created on the server; a shelf the server rejects
    // (for any reason other than a missing connection) is dropped locally.
    suspend fun createShelvesOnServer() {
        // Iterates a snapshot, so list changes made during the loop, including the removals below,
        // do not disturb it.
        val newShelves = cachedShelves.get()
        newShelves.forEach { shelf ->
            if (shelf.serverShelfId == null) {
                when (val shelfResult = shelvesService.createShelf(shelf.title)) {
                    is Either.Left -> {
                        // On `NoConnection` the shelf is kept without a server id and tried again
                        // on the next `postChanges`.
                        if (shelfResult.value !is NetworkFailure.NoConnection) {
                            localStorage.removeLocalShelf(shelf)
                            cachedShelves.set(cachedShelves.get().minus(shelf))
                            idToShelf.remove(shelf.id)
                            notifyShelfDeleted(shelf)
                            // The deleted shelf's local id is still used to report the error.
                            notifyShelfError(shelf.id, SHELF_SYNC_ERROR)
                        }
                    }

                    is Either.Right -> {
                        // Changes the same instance that `cachedShelves` holds, so the list sees
                        // the new server id without being replaced.
                        shelf.serverShelfId = shelfResult.value.id
                        // Indexes by the local id, so getShelfById returns this shelf with its
                        // new server id.
                        idToShelf[shelf.id] = shelf
                        localStorage.updateShelfServerId(shelf.id, shelf.serverShelfId!!.toLong())
                        notifyShelfModified(shelf)
                    }
                }
            }
        }
    }

    /**
     * Iterates a copy because `removeShelfOnServer` adds to and removes from the set.
     */
    suspend fun deleteShelvesOnServer() {
        shelvesToDeleteFromSync.toList().forEach { shelfId ->
            removeShelfOnServer(shelfId)
        }
    }

    /**
     * Waits for init, then returns the current snapshot.
     */
    suspend fun getUserShelves(): List<BookShelf> {
        checkInitShelves()
        return cachedShelves.get()
    }

    /**
     * Does not wait for init. It returns a new list each call, with `notInListShelf` and
     * `archiveShelf` first and then the user shelves.
     */
    suspend fun getAllShelves(): List<BookShelf> {
        val allShelves: MutableList<BookShelf> = mutableListOf()
        allShelves.add(notInListShelf)
        allShelves.add(archiveShelf)
        allShelves.addAll(cachedShelves.get())
        return allShelves
    }

    suspend fun getArchiveShelf(): BookShelf {
        checkInitShelves()
        return archiveShelf
    }
    /**
     * Returns book ids whose shelf set lacks the archive shelf. Books with an empty set are
     * included; books absent from the map are not.
     */
    fun getNotAcriveBookIds(): List<Long> {
        return booksToShelves.filterValues {
            !it.contains(archiveShelf.id)
        }.keys.toList()
    }

    suspend fun getNotInListShelf(): BookShelf {
        checkInitShelves()
        return notInListShelf
    }

    /**
     * Only shelves registered in `idToShelf` are found; others give null.
     */
    fun getShelfById(id: Long): BookShelf?{
        return idToShelf[id]
    }

    /**
     * Runs the lookup closure on `Dispatchers.IO`.
     */
    suspend fun getShelvesForBook(bookId: Long): List<BookShelf>{
        return withContext(Dispatchers.IO, BookShelvesManagerGetShelvesForBookClosure2(bookId))
    }

    suspend fun getShelvesForBookExceptNotInList(bookId: Long): List<BookShelf>{
        return withContext(Dispatchers.IO, BookShelvesManagerGetShelvesForBookExceptNotInListClosure2(bookId))
    }

    /**
     * Scans the whole book map, so the cost grows with the number of books.
     */
    fun getBookIdsForShelf(shelfId: Long): List<Long> {
        val shelvesWithIds = booksToShelves.filterValues { it.contains(shelfId)}
        return shelvesWithIds.keys.toList()
    }

    /**
     * Resolves each server id against all shelves. An unknown id gets a new local shelf carrying
     * only that server id. `getAllShelves` is rebuilt on every pass, so for input `[10, 10]` with
     * 10 unknown, the first pass creates the shelf and the second finds it. The set then holds one
     * id.
     */
    suspend fun getLocalShelvesForBook(serverShelfIds: List<Int>): Set<Long> {
        val localShelfIds = mutableSetOf<Long>()
        for (splitShelfIds in serverShelfIds) {
            val allCachedShelves = getAllShelves()
            var localShelf = allCachedShelves.getShelfByServerId(splitShelfIds)
            if (localShelf == null) {
                localShelf = BookShelf()
                localShelf.serverShelfId = splitShelfIds
                logger.d("Local shelf from book is not found. Create from server shelf $splitShelfIds")
                localShelf = createLocalShelf(localShelf)
            }
            localShelfIds.add(localShelf.id)
        }
        return localShelfIds
    }

    suspend fun isArchiveBook(bookId: Long): Boolean {
        return withContext(Dispatchers.IO, BookShelvesManagerIsArchiveBookClosure2(bookId))
    }

    /**
     * Reads the map directly without waiting for init. Shelf ids absent from `idToShelf` are
     * dropped.
     */
    fun getShelvesForBookJava(bookId: Long): List<BookShelf> {
        return booksToShelves[bookId]?.mapNotNull { getShelfById(it) } ?: emptyList()
    }

    fun isArchiveBookJava(bookId: Long): Boolean {
        val bookShelves = booksToShelves[bookId]
        return bookShelves?.contains(archiveShelf.id) ?: false
    }

    /**
     * A book absent from the map yields false.
     */
    fun isNotInListBook(bookId: Long): Boolean {
        val bookShelves = booksToShelves[bookId]
        return bookShelves?.contains(notInListShelf.id) ?: false
    }

    /**
     * Exact, case-sensitive comparison, unlike `findShelfByTitle`. The built-in titles are checked
     * first.
     */
    fun isShelfExists(title: String): Boolean {
        when (title) {
            archiveShelf.title -> return true
            notInListShelf.title -> return true
        }
        for (shelf in checkNotNull(cachedShelves.get())) {
            if (shelf.title == title) {
                return true
            }
        }
        return false
    }

    /**
     * Runs on `ioScope`, so a pending `clearShelves` can cancel it.
     */
    override fun onNetworkAvailable() {
        ioScope.launch(block = BookShelvesManagerOnNetworkAvailableClosure())
    }

    /**
     * Book moves go last because `addBookToServerShelves` drops shelves that have no server id.
     * Creating shelves first lets moves onto newly created shelves reach the server in the same
     * pass.
     */
    suspend fun postChanges() {
        checkInitShelves()
        deleteShelvesOnServer()
        createShelvesOnServer()
        renameShelvesOnServer()
        syncBooksToServerShelves()
    }

    /**
     * Manual lock/unlock with `finally` releases the mutex even if the preference write throws.
     * Every entry for the book is removed.
     */
    suspend fun removeFromSync(bookId: Long) {
        syncMutex.lock()
        try {
            booksToSync.removeAll { it.bookId == bookId }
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

    /**
     * Clears storage links first, then leaves an empty set (the key is kept) and recounts each
     * former shelf from storage.
     */
    suspend fun removeBookFromAllShelves(bookHubId: Long) {
        checkInitShelves()
        localStorage.removeBookFromAllShelves(bookHubId)
        logger.d("Remove book $bookHubId from all shelves")

        val shelves = booksToShelves[bookHubId]
        booksToShelves[bookHubId] = mutableSetOf()

        if (shelves != null) {
            shelves.forEach { shelfId ->
                val shelf = getShelfById(shelfId)
                if (shelf != null) {
                    shelf.booksCount = localStorage.getBookCountForShelf(shelf.id)
                    localStorage.updateShelfBookCount(shelf.id, shelf.booksCount)
                    notifyShelfModified(shelf)
                }
            }
        }
    }


    fun removeShelfEventsListener(eventsListener: ShelfEventsListener) {
        shelfEventsListeners.remove(eventsListener)
    }

    /**
     * The argument is passed to `removeFromSync`, which treats it as a book id.
     */
    suspend fun removeFromSyncAndPostChanges(shelfId: Long) {
        removeFromSync(shelfId)
        postChanges()
    }

    /**
     * Joins the running refresh job, or refreshes right away when none is active.
     */
    suspend fun syncRefresh() {
        if (refreshJob?.isActive == true) {
            refreshJob?.join()
        } else {
            syncRefreshInternal()
        }
    }

    /**
     * For each book, compares the stored local shelves with those resolved from the server ids. On
     * a difference it logs the diff, launches an IO closure and a Main closure, and replaces the
     * stored set. For example, old `{1, 2}` and new `{2, 3}` give added `[3]` and removed `[1]`.
     */
    suspend fun setBooksToShelves(booksToServerShelves: List<Pair<Long, List<Int>>>) {
        checkInitShelves()
        val touchedShelves = mutableSetOf<Long>()
        for (pair in booksToServerShelves) {
            val (bookId, serverShelves) = pair
            val oldLocalShelves = booksToShelves[bookId]?.toMutableSet() ?: mutableSetOf()
            val newLocalShelves = getLocalShelvesForBook(serverShelves)
            // The size check plus `containsAll` amounts to set inequality. For example, old `{1}`
            // and new `{1, 2}` differ by size.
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
                logger.d("Shelf for book $bookId changed. Added: $added. Removed: $removed")
                ioScope.launch(block = BookShelvesManagerSetBooksToShelvesClosure2(pair, newLocalShelves))
                booksToShelves[bookId] = newLocalShelves.toMutableSet()
                defaultScope.launch(
                    block = BookShelvesManagerSetBooksToShelvesClosure3(pair, newLocalShelves, oldLocalShelves)
                )
            }
        }
    }

    /**
     * A new login triggers a refresh; `refreshShelves` still returns when no user is set.
     */
    override fun userDidLogin() {
        refreshShelves()
    }

    /**
     * The two shelf-id queues are cleared in memory before the Main closure is launched, and only
     * afterwards saved to preferences.
     */
    override fun userDidLogout(loginUser: User?) {
        shelvesToAddToSync.clear()
        shelvesToDeleteFromSync.clear()
        defaultScope.launch(block = BookShelvesManagerUserDidLogoutClosure())
        LTPreferences.getInstance().putIntSet(PREF_SHELVES_ADD_TO_SYNC, shelvesToAddToSync)
        LTPreferences.getInstance().putIntSet(PREF_SHELVES_DELETE_TO_SYNC, shelvesToDeleteFromSync)
    }

    /**
     * Changes the caller's list in place. If `removingShelfId` is not in the list, `find` gives
     * null and `remove(null)` leaves the list as it was. When the list ends up empty, the book is
     * sent to `notInListShelf` instead of the removal closure.
     */
    fun removeBookFromShelf(bookId: Long, allShelvesList: MutableList<BookShelf>?, removingShelfId: Long) {
        if (allShelvesList == null) return
        logger.d("Remove book $bookId from shelf $removingShelfId by user from my books")

        val mutableShelf = allShelvesList.find { it.id == removingShelfId }
        allShelvesList.remove(mutableShelf)

        val isShelfListEmpty = allShelvesList.size == 0
        val isBookInNotInListShelf = allShelvesList.size == 1 && removingShelfId == -1L
        if (isShelfListEmpty || isBookInNotInListShelf) {
            addBookToShelves(bookId, listOf(notInListShelf))
            return
        }

        ioScope.launch(
            block = BookShelvesManagerRemoveBookFromParticularShelfClosure(bookId, removingShelfId, allShelvesList)
        )
    }

    /**
     * Takes the snapshot under the mutex and releases it before the network calls. `Mutex` is not
     * reentrant, and `addBookToServerShelves` locks it again through `addToSync`.
     */
    private suspend fun syncBooksToServerShelves() {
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

    /**
     * Drops a queued id when the shelf no longer exists locally, on success, or on any failure
     * except `NoConnection`. With `NoConnection` the id stays queued.
     */
    private suspend fun renameShelvesOnServer() {
        for (shelfId in shelvesToAddToSync.toList()) {
            val shelf = cachedShelves.get().getShelfByServerId(shelfId)
            if (shelf == null) {
                shelvesToAddToSync.remove(shelfId)
                // Also clears `idToShelf` entries carrying that server id.
                idToShelf.values.removeAll { it.serverShelfId == shelfId }
                LTPreferences.getInstance().putIntSet(PREF_SHELVES_ADD_TO_SYNC, shelvesToAddToSync)
                continue
            }
            val operationSuccess = shelvesService.updateShelf(shelfId.toLong(), shelf.title)
            when (operationSuccess) {
                is Either.Left -> {
                    when (operationSuccess.value) {
                        is NetworkFailure.NoConnection -> continue
                        else -> {
                            shelvesToAddToSync.remove(shelfId)
                            idToShelf.put(shelf.id, shelf)
                            LTPreferences.getInstance().putIntSet(PREF_SHELVES_ADD_TO_SYNC, shelvesToAddToSync)
                        }
                    }
                }

                is Either.Right -> {
                    shelvesToAddToSync.remove(shelfId)
                    idToShelf.put(shelf.id, shelf)
                    LTPreferences.getInstance().putIntSet(PREF_SHELVES_ADD_TO_SYNC, shelvesToAddToSync)
                }
            }
        }
    }

    /**
     * Keeps the id queued only on `NoConnection`. Any other failure drops it and removes the shelf
     * from `idToShelf` without notifying listeners. Success also notifies listeners on Main.
     */
    private suspend fun removeShelfOnServer(shelfId: Int) {
        val operationSuccess = shelvesService.removeShelf(shelfId.toLong())
        when (operationSuccess) {
            is Either.Left -> {
                when (operationSuccess.value) {
                    is NetworkFailure.NoConnection -> {
                        shelvesToDeleteFromSync.add(shelfId)
                        LTPreferences.getInstance().putIntSet(PREF_SHELVES_DELETE_TO_SYNC, shelvesToDeleteFromSync)
                    }

                    else -> {
                        shelvesToDeleteFromSync.remove(shelfId)
                        LTPreferences.getInstance().putIntSet(PREF_SHELVES_DELETE_TO_SYNC, shelvesToDeleteFromSync)
                        idToShelf.values.removeAll { it.serverShelfId == shelfId }
                    }
                }
            }

            is Either.Right -> {
                shelvesToDeleteFromSync.remove(shelfId)
                LTPreferences.getInstance().putIntSet(PREF_SHELVES_DELETE_TO_SYNC, shelvesToDeleteFromSync)
                idToShelf.values.removeAll { it.serverShelfId == shelfId }
                withContext(Dispatchers.Main, BookShelvesManagerNotifyShelfDeletedFromServerClosure2(shelfId))
            }
        }
    }

    /**
     * Launched on `ioScope`, so `clearShelves` can cancel it.
     */
    fun renameShelf(shelfId: Long, newTitle: String) {
        ioScope.launch(block = BookShelvesManagerRenameShelfClosure(shelfId, newTitle))
    }

    // Pulls the shelves from the server and reconciles the local shelves with them.
    suspend fun syncRefreshInternal() {
        val accountProvider = CoreDependencyStorage.getCoreDependency().accountProvider
        // Returns without doing anything when no user is logged in or the app is read-free.
        accountProvider.user ?: return
        if (appConfigurationProvider.getAppConfiguration().isReadFree) return
        checkInitShelves()
        // Pending local changes are sent first, so the server list fetched next already includes
        // them.
        postChanges()
        val response = shelvesService.requestShelves()
        if (response !is Either.Right) {
            logger.e("Error loading shelves from server.")
            return
        }
        val cachedLocalShelves = cachedShelves.get()
        val serverShelves = response.value.payload.data
        // Server shelves already linked by server id get their title and book count updated, but
        // only when either value differs.
        serverShelves.forEach { server ->
            if (cachedLocalShelves.getShelfByServerId(server.id) != null) {
                cachedLocalShelves.getShelfByServerId(server.id)?.apply {
                    if (this.title != server.title || this.booksCount != server.artsCount) {
                        title = server.title
                        booksCount = server.artsCount
                        localStorage.updateShelfTitle(id, title)
                        localStorage.updateShelfBookCount(id, booksCount)
                        notifyShelfModified(this)
                    }
                }
            } else {
                // A local shelf with the same title and no server id yet is adopted by taking
                // the server id, so a shelf created offline is linked instead of duplicated.
                val shelfToSync = findShelfByTitle(server.title)
                // Only the server id is adopted; the local title is kept. For example, an offline
                // shelf "Sci-Fi" takes the id of the server shelf "sci-fi".
                if (shelfToSync != null && shelfToSync.serverShelfId == null) {
                    localStorage.updateShelfServerId(shelfToSync.id, server.id.toLong())
                    shelfToSync.serverShelfId = server.id
                } else {
                    val foundLocalWithTitle = cachedLocalShelves.find {
                        it.title == server.title && it.serverShelfId == server.id
                    }
                    if (foundLocalWithTitle == null) {
                        logger.d("Local shelf is not found. Create from server shelf ${server.id}")
                        // Maps and stores a new local shelf, which also adds it to `cachedShelves`
                        // and notifies listeners.
                        val newShelf: BookShelf = bookDataLazy.value.map(server)
                        createLocalShelf(newShelf)
                    }
                }
            }
        }
        // Local shelves to delete contains 'NotInList' shelf and shelf has to be kept.
        val localShelvesToDelete = cachedLocalShelves
            .filter { local ->
                if (local.serverShelfId == null) return@filter false
                if (local === notInListShelf) return@filter false
                if (local === archiveShelf) return@filter false // do not delete archive
                val missingOnServer = serverShelves.none { server -> server.id == local.serverShelfId }
                if (missingOnServer) {
                    logger.d("Shelf is not found on server side. Delete local shelf ${local.serverShelfId}")
                }
                return@filter missingOnServer
            }
        // For each shelf gone from the server: removes it and its book links from storage, removes
        // its id from every book's set, and sends books left with no shelf to `notInListShelf`. It
        // then drops the shelf from both caches and notifies listeners.
        localShelvesToDelete.forEach { shelf ->
            localStorage.removeLocalShelf(shelf)
            localStorage.removeAllBooksForShelf(shelf.id)
            val bookIdsCopy = booksToShelves.filter { it.value.contains(shelf.id) }.keys.toList()
            bookIdsCopy.forEach { id ->
                booksToShelves[id] = booksToShelves[id]?.apply { remove(shelf.id) } ?: mutableSetOf()
                if (booksToShelves[id].isNullOrEmpty()){
                    addBookToShelves(id, listOf(notInListShelf))
                }
            }
            idToShelf.remove(shelf.id)
            cachedShelves.set(cachedShelves.get() - shelf)
            notifyShelfDeleted(shelf)
        }
        // Pushes again after the merge. Shelves that just adopted a server id can now be mapped
        // for pending book moves.
        postChanges()
    }

    /**
     * Launched on `ioScope`, so `clearShelves` can cancel it before it runs.
     */
    fun addBookToShelves(bookId: Long, modifiedShelvesList: List<BookShelf>, syncWithServer: Boolean) {
        ioScope.launch(block = BookShelvesManagerAddBookToShelvesClosure(modifiedShelvesList, bookId, syncWithServer))
    }

    /**
     * A failed login leaves the shelf state unchanged.
     */
    override fun didFailToLogin(login: String, errorCode: Int, reason: String) {
    }

    /**
     * Losing the network changes nothing; queued work waits for `onNetworkAvailable`.
     */
    override fun onNetworkUnavailable() {
    }
}
