/*
 * Keeps the book shelves and the links between books and shelves in memory and in local storage,
 * and pushes changes to the server through ShelvesService. The init block loads shelves and links
 * from ShelvesLocalStorage, registers for login and network events, and then starts a refresh.
 * Several public methods only launch their work on ioScope. Pending server work sits in three
 * queues persisted to LTPreferences: server shelf ids to rename, server shelf ids to delete, and
 * per-book add/remove entries guarded by syncMutex. postChanges drains these queues, and listener
 * notifications are delivered on the main dispatcher.
 */
package ru.calvovel.android.managers.shelves

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import org.koin.core.KoinComponent
import ru.calvovel.android.account.managers.AccountManager
import ru.calvovel.android.commons.receivers.NetworkAvailabilityReceiver
import ru.calvovel.android.core.di.CoreDependencyStorage
import ru.calvovel.android.core.di.app.AppConfiguration
import ru.calvovel.android.core.helpers.DelegatesHolder
import ru.calvovel.android.core.models.BookShelf
import ru.calvovel.android.core.preferences.LTPreferences

object BookShelvesManager : KoinComponent, AccountManager.Delegate,
    NetworkAvailabilityReceiver.NetworkStateReceiverListener {
    /**
     * Local negative codes passed to notifyShelfError. They are kept apart from the positive
     * server codes listed in recoverableErrorCodes.
     */
    const val ERROR_CANT_REMOVE_SYSTEM_SHELVE: Int = -1
    const val ERROR_CANT_REMOVE_SHELF: Int = -2
    const val ERROR_SHELF_ALREADY_EXISTS: Int = -3
    const val ERROR_CANT_RENAME_SHELF_NO_SHELF: Int = -4

    private var refreshJob: Job? = null
    internal var shelvesUpdateInProgress = false
    /**
     * SupervisorJob keeps one failing launched job from cancelling its siblings. clearShelves
     * cancels this scope's children as a group.
     */
    private val ioScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    /**
     * Scope for coroutines that must run on the main thread, such as listener callbacks launched
     * from setBooksToShelves and userDidLogout.
     */
    private val mainScope = CoroutineScope(Dispatchers.Main + SupervisorJob())
    private val shelvesLocalStorage = ShelvesLocalStorage()
    private val shelvesService = ShelvesService()
    /**
     * Index of every known shelf by local id, system shelves included. It is filled in init and
     * kept in step with userShelfList by createLocalShelf, createShelvesOnServer and clearShelves.
     */
    private val shelvesById = HashMap<Long, BookShelf>()
    private val appConfiguration = CoreDependencyStorage.coreDependencyProvider.appConfiguration
    /**
     * Lazy without synchronization. Its first access is in init, which registers this object as a
     * network listener.
     */
    private val networkReceiver by lazy(LazyThreadSafetyMode.NONE) { getKoin().get<NetworkAvailabilityReceiver>() }
    // error codes after which pending changes stay queued for a later sync
    private val recoverableErrorCodes = setOf(200001, 200002, 200004)
    private val shelfEventsListeners = DelegatesHolder<ShelfEventsListener>()
    private val bookEventsListeners = DelegatesHolder<BookEventsListener>()
    /**
     * Server ids of shelves whose title still has to be sent by renameShelvesOnServer. The set is
     * read from preferences when the object starts, so it survives restarts, and every change is
     * written back with putIntSet.
     */
    private val addToSyncShelfIds: MutableSet<Int> =
        LTPreferences.getInstance().getIntSet(LTPreferences.PREF_SHELVES_ADD_TO_SYNC)
    /**
     * Server ids of shelves still to be deleted on the server. It is persisted the same way as
     * addToSyncShelfIds and is drained by deleteShelvesOnServer.
     */
    private val deleteToSyncShelfIds: MutableSet<Int> =
        LTPreferences.getInstance().getIntSet(LTPreferences.PREF_SHELVES_DELETE_TO_SYNC)
    /**
     * Per-book shelf changes not yet confirmed by the server, stored as JSON in preferences. Every
     * read and write goes through syncMutex.
     */
    private val bookToSyncData: MutableSet<BookSyncData> =
        BookSyncData.fromJsonString(
            LTPreferences.getInstance().getString(LTPreferences.PREF_SHELVES_BOOK_TO_SYNC, null)
        ).toMutableSet()
    /**
     * kotlinx Mutex is not reentrant, so code holding it must not call addToSync, removeFromSync
     * or clearSync.
     */
    private val syncMutex = Mutex()

    val archiveShelf: BookShelf
    val notInListShelf: BookShelf
    private val userShelfList: MutableList<BookShelf>
    /**
     * Returns a copy, so callers cannot change userShelfList through it.
     */
    val userShelves get() = userShelfList.toList()
    /**
     * Builds a new list on each call, with notInListShelf first, archiveShelf second and the user
     * shelves after them.
     */
    val allShelves get() = mutableListOf(notInListShelf, archiveShelf).apply { addAll(userShelfList) }
    /**
     * Maps a book id to the set of local shelf ids that hold it. A book can map to an empty set
     * after removeBookFromAllShelves.
     */
    private val shelvesIdsByBook: MutableMap<Long, Set<Long>>
    /**
     * Ids of books whose shelf set lacks the archive shelf, including books mapped to an empty
     * set. Books missing from the map are not listed.
     */
    val notAcriveBookIds get() = shelvesIdsByBook.filter { !it.value.contains(archiveShelf.id) }.keys.toList()
    val isLoading: Boolean
        get() = refreshJob?.isActive ?: false

    /**
     * Kotlin runs property initializers and this block in source order. This block comes last, so
     * the queues, scopes and storage already exist when it runs.
     */
    init {
        // System shelves must exist in storage before fetchShelves. The two lookups below use !!
        // and throw if the archive or read-now shelf is missing.
        shelvesLocalStorage.initSystemShelves()
        val localShelves = shelvesLocalStorage.fetchShelves()
        for (shelf in localShelves) {
            shelvesById[shelf.id] = shelf
        }
        archiveShelf = localShelves.firstOrNull { it.serverShelfId == BookShelf.SERVER_SHELF_ID_ARCHIVE }!!
        notInListShelf = localShelves.firstOrNull { it.serverShelfId == BookShelf.SERVER_SHELF_ID_READ_NOW }!!
        // All shelves other than the two system shelves are treated as user shelves.
        userShelfList =
            localShelves.filter { it.serverShelfId != BookShelf.SERVER_SHELF_ID_ARCHIVE && it.serverShelfId != BookShelf.SERVER_SHELF_ID_READ_NOW }
                .toMutableList()
        shelvesIdsByBook = shelvesLocalStorage.fetchBookIdsToShelves()
        // Runs only after every field is assigned, because refreshShelves and the launched job
        // read this object's state.
        refreshShelves()
        AccountManager.getInstance().addDelegate(this)
        networkReceiver.addListener(this)
    }

    fun getShelvesForBook(bookId: Long): List<BookShelf> {
        // Despite its name, this holds local shelf ids. Ids that no longer resolve through
        // getShelfById are dropped by mapNotNull.
        val hubBookIds = shelvesIdsByBook[bookId]
        if (hubBookIds == null) {
            return emptyList()
        }
        return hubBookIds.mapNotNull { getShelfById(it) }
    }

    /**
     * Scans the whole map, so the cost grows with the number of books.
     */
    fun getBookIdsForShelf(shelfId: Long): List<Long> {
        return shelvesIdsByBook.filter { it.value.contains(shelfId) }.keys.toList()
    }

    fun isArchiveBook(bookId: Long): Boolean {
        return shelvesIdsByBook[bookId]?.contains(archiveShelf.id) ?: false
    }
    fun isNotInListBook(bookId: Long) =
        shelvesIdsByBook[bookId]?.contains(notInListShelf.id) ?: false

    fun getShelfById(id: Long): BookShelf? {
        return shelvesById[id]
    }
    /**
     * Case-sensitive and includes both system shelves, unlike getShelfByTitle, which ignores case
     * and checks user shelves only.
     */
    fun isShelfExists(title: String): Boolean {
        if (title == archiveShelf.title) return true
        if (title == notInListShelf.title) return true
        return userShelfList.any { it.title == title }
    }
    /**
     * Generates Java overloads, so Java callers can omit syncWithServer and get true.
     */
    @JvmOverloads
    fun addBookToShelves(bookId: Long, modifiedShelvesList: List<BookShelf>, syncWithServer: Boolean = true) {
        ioScope.launch(block = BookShelvesManagerAddBookToShelvesClosure(bookId, modifiedShelvesList, syncWithServer))
    }
    /**
     * Without a session id, nothing is started. A new job starts only when no refresh is active
     * and the configuration is not FREE_READ, so at most one refresh runs at a time, and isLoading
     * reports it.
     */
    fun refreshShelves() {
        if (AccountManager.getInstance().user?.sid == null) {
            return
        }

        if (refreshJob?.isActive != true && appConfiguration != AppConfiguration.FREE_READ) {
            refreshJob = ioScope.launch(block = BookShelvesManagerRefreshShelvesClosure())
        }
    }

    fun addShelfEventsListener(eventsListener: ShelfEventsListener) {
        shelfEventsListeners.add(eventsListener)
    }

    fun removeShelfEventsListener(eventsListener: ShelfEventsListener) {
        shelfEventsListeners.remove(eventsListener)
    }

    fun addBookEventsListener(eventsListener: BookEventsListener) {
        bookEventsListeners.add(eventsListener)
    }
    fun removeBookEventsListener(eventsListener: BookEventsListener) {
        bookEventsListeners.remove(eventsListener)
    }

    /**
     * Changes the caller's list in place. Example: the list holds shelves 5 and 7 and
     * removingShelfId is 5, so the book is saved on shelf 7 only. If nothing remains, the book
     * goes to notInListShelf, so it never ends up with no shelf at all.
     */
    fun removeBookFromShelf(bookId: Long, allShelvesList: MutableList<BookShelf>?, removingShelfId: Long) {
        if (allShelvesList == null) {
            return
        }
        for (shelf in allShelvesList) {
            if (shelf.id == removingShelfId) {
                allShelvesList.remove(shelf)
                // Ends the loop right after the removal, so iteration does not go on over the
                // changed list.
                break
            }
        }
        if (allShelvesList.size == 0) {
            val newShelvesList = listOf(notInListShelf)
            addBookToShelves(bookId, newShelvesList, true)
        } else {
            addBookToShelves(bookId, allShelvesList, true)
        }
    }

    /**
     * The entry is set to an empty set rather than removed. Each shelf the book was on is then
     * recounted from storage after the storage delete.
     */
    suspend fun removeBookFromAllShelves(bookHubId: Long) {
        shelvesLocalStorage.removeBookFromAllShelves(bookHubId)
        val ids = shelvesIdsByBook[bookHubId]
        shelvesIdsByBook[bookHubId] = linkedSetOf()
        if (ids != null) {
            for (id in ids) {
                val shelf = getShelfById(id) ?: continue
                shelf.booksCount = shelvesLocalStorage.getBookCountForShelf(shelf.id)
                shelvesLocalStorage.updateShelfBookCount(shelf.id, shelf.booksCount)
                notifyShelfModified(shelf)
            }
        }
    }

    /**
     * Each pair is a book id and its full list of server shelf ids. Example: old local ids {1,2}
     * and new {2,3} are the same size but differ, so shelf 3 counts as added, shelf 1 as removed,
     * and both are recounted in the second loop.
     */
    suspend fun setBooksToShelves(booksToServerShelves: List<Pair<Long, List<Int>>>) {
        val changedShelfIds = LinkedHashSet<Long>()
        for (pair in booksToServerShelves) {
            val oldShelfIds = shelvesIdsByBook[pair.first]?.toMutableSet() ?: LinkedHashSet()
            // May create local shelves for server ids not known yet, which notifies shelf
            // listeners.
            val newShelfIds = getLocalShelvesForBook(pair.second)
            if (!(newShelfIds.size == oldShelfIds.size && newShelfIds.containsAll(oldShelfIds))) {
                val addedShelfIds = newShelfIds.filter { !oldShelfIds.contains(it) }
                val removedShelfIds = oldShelfIds.filter { !newShelfIds.contains(it) }
                changedShelfIds.addAll(addedShelfIds)
                changedShelfIds.addAll(removedShelfIds)
                withContext(Dispatchers.IO, BookShelvesManagerSetBooksToShelvesClosure2(pair, newShelfIds))
                // The in-memory map changes at once. The storage write completes before the counts
                // below are read. The listener call runs in a separately launched coroutine, so it
                // may finish after this method returns.
                shelvesIdsByBook[pair.first] = newShelfIds.toMutableSet()
                mainScope.launch(block = BookShelvesManagerSetBooksToShelvesClosure3(pair, newShelfIds, oldShelfIds))
            }
        }
        // Runs after every book is processed, so each changed shelf is recounted once even when
        // several books touched it.
        for (shelfId in changedShelfIds) {
            val shelf = getShelfById(shelfId) ?: continue
            shelf.booksCount = shelvesLocalStorage.getBookCountForShelf(shelf.id)
            ioScope.launch(block = BookShelvesManagerSetBooksToShelvesClosure4(shelf))
            mainScope.launch(block = BookShelvesManagerSetBooksToShelvesClosure5(shelf, shelfId))
        }
    }

    /**
     * Each notify function switches to the main dispatcher and suspends until the listener
     * dispatch block finishes.
     */
    internal suspend fun notifyShelfAdded(shelf: BookShelf) {
        withContext(Dispatchers.Main, BookShelvesManagerNotifyShelfAddedClosure2(shelf))
    }
    private suspend fun notifyShelfModified(shelf: BookShelf) {
        withContext(Dispatchers.Main, BookShelvesManagerNotifyShelfModifiedClosure2(shelf))
    }
    internal suspend fun notifyShelvesCleared() {
        withContext(Dispatchers.Main, BookShelvesManagerNotifyShelvesClearedClosure2())
    }
    private suspend fun notifyShelfError(shelfId: Long, errorCode: Int) {
        withContext(Dispatchers.Main, BookShelvesManagerNotifyShelfErrorClosure2(shelfId, errorCode))
    }
    private suspend fun notifyShelfDeleted(shelf: BookShelf) {
        withContext(Dispatchers.Main, BookShelvesManagerNotifyShelfDeletedClosure2(shelf))
    }
    internal suspend fun notifyBookMovedToShelves(bookId: Long, addedShelfIds: List<Long>, removedShelfIds: List<Long>) {
        withContext(Dispatchers.Main, BookShelvesManagerNotifyBookMovedToShelvesClosure2(bookId, addedShelfIds, removedShelfIds))
    }
    internal suspend fun notifyBooksOnShelfChanged(shelfId: Long, bookIds: List<Long>) {
        withContext(Dispatchers.Main, BookShelvesManagerNotifyBooksOnShelfChangedClosure2(shelfId, bookIds))
    }

    /**
     * Linear search by server id. A null shelfId matches the first shelf whose serverShelfId is
     * also null.
     */
    fun findShelfByServerId(shelves: Iterable<BookShelf>?, shelfId: Int?): BookShelf? {
        if (shelves == null) {
            return null
        }

        for (shelf in shelves) {
            if (shelfId == shelf.serverShelfId) {
                return shelf
            }
        }
        return null
    }

    internal fun getShelfByTitle(title: String): BookShelf? {
        return userShelfList.firstOrNull { it.title?.compareTo(title, ignoreCase = true) == 0 }
    }

    /**
     * Takes local shelf ids. If the removals include a system shelf, all removals are dropped. If
     * notInListShelf is among the additions, it becomes the only addition. Example: added
     * [notInList, 9] becomes [notInList].
     */
    private suspend fun addBookToServerShelves(bookId: Long, newBookShelves: List<Long>, removedBookShelves: List<Long>) {
        var addedBookShelves = newBookShelves.toList()
        var removedShelves = removedBookShelves.toList()
        if (removedShelves.contains(notInListShelf.id) || removedShelves.contains(archiveShelf.id)) {
            removedShelves = ArrayList()
        }
        if (addedBookShelves.contains(notInListShelf.id)) {
            addedBookShelves = listOf(notInListShelf.id)
        }

        // Local ids are mapped to server ids here. Shelves with no server id yet are skipped.
        val deletingBookShelves = removedShelves
            .mapNotNull {
                getShelfById(it)?.serverShelfId?.toLong()
            }

        val addingBookShelves = addedBookShelves
            .mapNotNull {
                getShelfById(it)?.serverShelfId?.toLong()
            }

        // Queued with local ids before the request, so a failed or interrupted call can be retried
        // from the persisted queue.
        val dataToSync = BookSyncData(bookId, addedBookShelves, removedShelves)
        addToSync(dataToSync)

        if (deletingBookShelves.isEmpty() && addingBookShelves.isEmpty()) {
            return
        }

        when (val response = shelvesService.syncBooksWithServerShelves(bookId, addingBookShelves, deletingBookShelves)) {
            is ShelfSuccess -> {
                removeFromSync(bookId)
                // After a success, postChanges also runs the other queued entries, which call this
                // method again.
                postChanges()
            }
            is ShelfError -> {
                // Recoverable codes leave the entry queued for the next postChanges. Any other
                // error drops it.
                if (!recoverableErrorCodes.contains(response.code)) {
                    removeFromSync(bookId)
                }
            }
        }
    }

    fun deleteShelf(shelfId: Long) {
        ioScope.launch(block = BookShelvesManagerDeleteShelfClosure(shelfId))
    }

    /**
     * Deletes run first and creates second, so that newly created shelves have server ids before
     * the book entries are mapped to server ids.
     */
    private suspend fun postChanges() {
        deleteShelvesOnServer()
        createShelvesOnServer()
        syncBooksToServerShelves()
    }

    fun createShelf(title: String, sync: Boolean = true) {
        ioScope.launch(block = BookShelvesManagerCreateShelfClosure(title, sync))
    }

    fun renameShelf(shelfId: Long, newTitle: String) {
        ioScope.launch(block = BookShelvesManagerRenameShelfClosure(shelfId, newTitle))
    }

    /**
     * Running IO jobs are cancelled first so they cannot write after the reset. Then every pending
     * queue is emptied and persisted. Only the two system shelves stay in shelvesById, and their
     * counts are read again from storage.
     */
    suspend fun clearShelves() {
        ioScope.coroutineContext.cancelChildren()
        addToSyncShelfIds.clear()
        LTPreferences.getInstance().putIntSet(LTPreferences.PREF_SHELVES_ADD_TO_SYNC, addToSyncShelfIds)
        deleteToSyncShelfIds.clear()
        LTPreferences.getInstance().putIntSet(LTPreferences.PREF_SHELVES_DELETE_TO_SYNC, deleteToSyncShelfIds)
        clearSync()

        userShelfList.clear()
        shelvesById.clear()
        shelvesById[archiveShelf.id] = archiveShelf
        shelvesById[notInListShelf.id] = notInListShelf

        shelvesIdsByBook.clear()
        shelvesLocalStorage.clearShelves()

        archiveShelf.booksCount = shelvesLocalStorage.getBookCountForShelf(archiveShelf.id)
        shelvesLocalStorage.updateShelfBookCount(archiveShelf.id, archiveShelf.booksCount)
        notifyShelfModified(archiveShelf)

        notInListShelf.booksCount = shelvesLocalStorage.getBookCountForShelf(notInListShelf.id)
        shelvesLocalStorage.updateShelfBookCount(notInListShelf.id, notInListShelf.booksCount)
        notifyShelfModified(notInListShelf)

        notifyShelvesCleared()
    }

    /**
     * Requires a server id, because the !! throws for a shelf that was never created on the
     * server.
     */
    internal suspend fun renameShelfOnServer(shelf: BookShelf) {
        addToSyncShelfIds.add(shelf.serverShelfId!!)
        LTPreferences.getInstance().putIntSet(LTPreferences.PREF_SHELVES_ADD_TO_SYNC, addToSyncShelfIds)
        renameShelvesOnServer()
    }

    private suspend fun renameShelvesOnServer() {
        // Iterates over a copy, because the loop removes ids from the set.
        val addingBookShelves = addToSyncShelfIds.toList()
        for (shelfId in addingBookShelves) {
            val shelf = findShelfByServerId(userShelfList, shelfId)
            // A queued id with no matching user shelf is dropped, because there is nothing to
            // send.
            if (shelf == null) {
                addToSyncShelfIds.remove(shelfId)
                LTPreferences.getInstance().putIntSet(LTPreferences.PREF_SHELVES_ADD_TO_SYNC, addToSyncShelfIds)
                continue
            }

            when (val response = shelvesService.updateShelf(shelf)) {
                is ShelfSuccess -> {
                    addToSyncShelfIds.remove(shelfId)
                    LTPreferences.getInstance().putIntSet(LTPreferences.PREF_SHELVES_ADD_TO_SYNC, addToSyncShelfIds)
                }
                is ShelfError -> {
                    // A recoverable failure keeps the id queued for another attempt. Any other
                    // failure discards it.
                    if (!recoverableErrorCodes.contains(response.code)) {
                        addToSyncShelfIds.remove(shelfId)
                        LTPreferences.getInstance().putIntSet(LTPreferences.PREF_SHELVES_ADD_TO_SYNC, addToSyncShelfIds)
                    }
                }
            }
        }
    }

    internal suspend fun createShelfOnServer(shelf: BookShelf) {
        createShelvesOnServer()
    }

    /**
     * A shelf with a null serverShelfId has not been created on the server yet. The loop runs over
     * a copy because a failed creation removes the shelf from userShelfList.
     */
    private suspend fun createShelvesOnServer() {
        for (shelf in userShelfList.toList()) {
            if (shelf.serverShelfId != null) {
                continue
            }

            when (val response = shelvesService.createShelf(shelf.title)) {
                is ServerResponse -> {
                    shelf.serverShelfId = response.value
                    notifyShelfModified(shelf)
                }
                is ShelfError -> {
                    // An error that is not recoverable removes the shelf from storage, the list
                    // and the index, then reports both the deletion and an error code.
                    if (!recoverableErrorCodes.contains(response.code)) {
                        shelvesLocalStorage.removeLocalShelf(shelf)
                        userShelfList.remove(shelf)
                        shelvesById.remove(shelf.id)
                        notifyShelfDeleted(shelf)
                        notifyShelfError(shelf.id, ERROR_CANT_REMOVE_SHELF)
                    }
                }
            }
        }
    }

    /**
     * A recoverable failure adds the id, so a first attempt that fails is queued for later. A
     * success or any other error removes it.
     */
    private suspend fun removeShelfOnServer(shelfId: Int) {
        when (val response = shelvesService.removeShelf(shelfId)) {
            is ShelfSuccess -> {
                deleteToSyncShelfIds.remove(shelfId)
                LTPreferences.getInstance().putIntSet(LTPreferences.PREF_SHELVES_DELETE_TO_SYNC, deleteToSyncShelfIds)
            }
            is ShelfError -> {
                when {
                    recoverableErrorCodes.contains(response.code) -> {
                        deleteToSyncShelfIds.add(shelfId)
                        LTPreferences.getInstance().putIntSet(LTPreferences.PREF_SHELVES_DELETE_TO_SYNC, deleteToSyncShelfIds)
                    }
                    else -> {
                        deleteToSyncShelfIds.remove(shelfId)
                        LTPreferences.getInstance().putIntSet(LTPreferences.PREF_SHELVES_DELETE_TO_SYNC, deleteToSyncShelfIds)
                    }
                }
            }
        }
    }

    private suspend fun deleteShelvesOnServer() {
        // Runs over a copy, because removeShelfOnServer changes the set.
        val deletingBookShelves = deleteToSyncShelfIds.toList()
        for (shelfId in deletingBookShelves) {
            removeShelfOnServer(shelfId)
        }
    }

    private suspend fun createLocalShelf(bookShelf: BookShelf): BookShelf {
        val shelf = shelvesLocalStorage.createLocalShelf(bookShelf)
        userShelfList.add(shelf)
        shelvesById[shelf.id] = shelf
        notifyShelfAdded(shelf)
        return shelf
    }

    /**
     * Resolves server shelf ids against all shelves, the system ones included. An unknown id gets
     * a new local shelf that carries only that server id. Example: [archive's server id, an
     * unknown id] gives {archive.id, the new shelf's id}.
     */
    suspend fun getLocalShelvesForBook(serverShelvesIds: List<Int>): Set<Long> {
        return serverShelvesIds.map { serverShelfId ->
            findShelfByServerId(allShelves, serverShelfId) ?: BookShelf().apply {
                this.serverShelfId = serverShelfId
            }.run { createLocalShelf(this) }
        }.map { it.id }.toSet()
    }

    private suspend fun addToSync(data: BookSyncData) {
        syncMutex.withLock {
            bookToSyncData += data
            LTPreferences.getInstance().putString(LTPreferences.PREF_SHELVES_BOOK_TO_SYNC, BookSyncData.toJsonString(bookToSyncData))
        }
    }

    private suspend fun removeFromSync(bookId: Long) {
        syncMutex.withLock {
            bookToSyncData.removeAll(BookShelvesManagerRemoveFromSyncClosure2x1(bookId))
            LTPreferences.getInstance().putString(LTPreferences.PREF_SHELVES_BOOK_TO_SYNC, BookSyncData.toJsonString(bookToSyncData))
        }
    }

    private suspend fun clearSync() {
        syncMutex.withLock {
            bookToSyncData.clear()
            LTPreferences.getInstance().putString(LTPreferences.PREF_SHELVES_BOOK_TO_SYNC, BookSyncData.toJsonString(bookToSyncData))
        }
    }

    private suspend fun syncBooksToServerShelves() {
        // Takes a snapshot under the lock and releases the lock before the loop, because
        // addBookToServerShelves locks again in addToSync and removeFromSync.
        val dataTemp = syncMutex.withLock { bookToSyncData.toList() }
        dataTemp.forEach {
            addBookToServerShelves(it.bookId, it.addShelves.toList(), it.removeShelves.toList())
        }
    }

    override fun userDidLogin() {
        refreshShelves()
    }

    /**
     * Empties the rename and delete queues and persists them. The main-thread block is launched in
     * between.
     */
    override fun userDidLogout() {
        addToSyncShelfIds.clear()
        deleteToSyncShelfIds.clear()
        mainScope.launch(block = BookShelvesManagerUserDidLogoutClosure())
        LTPreferences.getInstance().putIntSet(LTPreferences.PREF_SHELVES_ADD_TO_SYNC, addToSyncShelfIds)
        LTPreferences.getInstance().putIntSet(LTPreferences.PREF_SHELVES_DELETE_TO_SYNC, deleteToSyncShelfIds)
    }

    override fun didFailToLogin(login: String?, password: String?, errorCode: Int, reason: String?) {}

    override fun onNetworkAvailable() {
        // Network return triggers background work on ioScope.
        ioScope.launch(block = BookShelvesManagerOnNetworkAvailableClosure())
    }

    override fun onNetworkUnavailable() {}

    fun refresh() {
        refreshShelves()
    }
}
