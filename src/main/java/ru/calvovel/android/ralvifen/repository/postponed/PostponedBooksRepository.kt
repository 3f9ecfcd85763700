/*
 * Keeps the user's postponed book list in memory and exposes it as StateFlows, while mirroring
 * local postpone and unpostpone actions to a remote source. postponeBook and removeBook change the
 * in-memory ids and the published list at once. They then record the id in addToSyncIds or
 * deleteToSyncIds, persist both sets to LTPreferences and launch addToServer followed by
 * removeFromServer. refreshBooks cancels running work, pushes pending changes first, and then
 * replaces the ids and list with the full loaded list. PostponedRepoImpl serves reads from the
 * cache and remote sources behind the BookRepository interface.
 */
package ru.calvovel.android.ralvifen.repository.postponed

import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import ru.calvovel.android.analytics.di.Analytics
import ru.calvovel.android.ralvifen.LTCacheIds
import ru.calvovel.android.ralvifen.datasource.Error
import ru.calvovel.android.ralvifen.datasource.Response
import ru.calvovel.android.ralvifen.datasource.Result
import ru.calvovel.android.ralvifen.di.Delegate
import ru.calvovel.android.ralvifen.di.DependencyStorage
import ru.calvovel.android.ralvifen.models.Idle
import ru.calvovel.android.ralvifen.models.Loading
import ru.calvovel.android.ralvifen.models.Refreshing
import ru.calvovel.android.ralvifen.models.RepositoryError
import ru.calvovel.android.ralvifen.models.State
import ru.calvovel.android.ralvifen.repository.BookFlowRepository
import ru.calvovel.android.ralvifen.repository.BookRepository
import ru.calvovel.android.core.db.DatabaseHelper
import ru.calvovel.android.core.models.Book
import ru.calvovel.android.core.models.BookMainInfo
import ru.calvovel.android.core.preferences.LTPreferences
import ru.calvovel.android.core.wrappers.BookInfoWrapper

class PostponedBooksRepository : BookFlowRepository, Delegate {
    internal val cacheSource = PostponedCachedDataSource(LTCacheIds.idForPostponedBookList())
    internal val remoteSource = PostponedBooksRemoteDataSource()
    /**
     * Ordered ids with the newest first, because postponeBook inserts at index 0; its size drives
     * size() and hasMore().
     */
    val postponedIds: MutableList<Long> = CopyOnWriteArrayList()
    /**
     * Set copy of postponedIds for constant-time membership checks; every method that changes one
     * list changes the other as well.
     */
    internal val postponedBookIds: MutableSet<Long> = ConcurrentHashMap.newKeySet()
    /**
     * Ids postponed locally but not yet confirmed by the server; they are read from preferences at
     * construction, so pending adds survive a restart.
     */
    private val addToSyncIds: MutableSet<Long> = ConcurrentHashMap.newKeySet<Long>().apply {
        addAll(LTPreferences.getInstance().getLongSet(LTPreferences.PREF_BOOKS_ADD_TO_SYNC))
    }
    /**
     * Ids unpostponed locally but not yet confirmed by the server, persisted in the same way as
     * addToSyncIds.
     */
    private val deleteToSyncIds: MutableSet<Long> = ConcurrentHashMap.newKeySet<Long>().apply {
        addAll(LTPreferences.getInstance().getLongSet(LTPreferences.PREF_BOOKS_DELETE_TO_SYNC))
    }
    /**
     * In-flight markers: add() returns false when a request for the id is already running, and the
     * sync loops then skip that id.
     */
    private val unpostponingIds: MutableSet<Long> = ConcurrentHashMap.newKeySet()
    private val postponingIds: MutableSet<Long> = ConcurrentHashMap.newKeySet()
    /**
     * refreshBooks cancels every child of this scope, which includes sync and cache jobs started
     * by the other methods.
     */
    private val scope = CoroutineScope(Dispatchers.IO)

    /**
     * Stays null until the first load, and postponeBook and removeBook leave it null because they
     * go through ?. on the current value.
     */
    internal val mutableBooks = MutableStateFlow<List<BookMainInfo>?>(null)
    override val books: StateFlow<List<BookMainInfo>?> = mutableBooks
    /**
     * Starts as Loading, so syncToServer launches nothing until a load has set Idle or an error
     * state.
     */
    internal val mutableState = MutableStateFlow<State>(Loading)
    override val state: StateFlow<State> = mutableState
    override val bookRepository: BookRepository = PostponedRepoImpl(this)

    init {
        // Registering as a delegate routes progress and read-state changes into progressChanged
        // and isFinishedChanged.
        DependencyStorage.readProgressManager.addDelegate(this)
        scope.launch(block = PostponedBooksRepositoryPrepareBooksClosure(this))
    }

    internal suspend fun loadAllBooks(): Response<List<BookMainInfo>> =
        withContext(Dispatchers.IO, PostponedBooksRepositoryLoadAllBooksClosure2(this))

    internal suspend fun clearInternal() {
        cacheSource.clear()
    }

    /**
     * Pending adds and deletes are pushed before loading, so the loaded list already reflects
     * local changes.
     */
    internal suspend fun refreshBooksInternal() {
        mutableState.value = Refreshing

        addToServer()
        removeFromServer()
        val response = loadAllBooks()

        when (response) {
            is Result -> {
                // The isActive check stops a cancelled refresh from overwriting state published by
                // a newer refresh.
                if (coroutineContext.isActive) {
                    postponedIds.clear()
                    postponedBookIds.clear()
                    // For example, a response with books whose hubIds are 9 and 4 gives
                    // postponedIds [9, 4] in response order.
                    postponedIds += response.data.map { it.hubId }
                    postponedBookIds += postponedIds
                    mutableBooks.value = response.data
                    mutableState.value = Idle
                }
            }

            is Error -> {
                if (coroutineContext.isActive) {
                    mutableState.value = RepositoryError(response.code, response.message)
                }
            }
        }
    }

    override fun loadMore() {}

    /**
     * Delegates to the remote source, which judges from the number of ids held locally.
     */
    override fun hasMore() = remoteSource.hasMore(postponedIds.size)

    override fun refreshBooks() {
        // Cancelling first means that at most one refresh started here runs at a time; finally
        // blocks in the sync loops clear their in-flight markers.
        scope.coroutineContext.cancelChildren()
        scope.launch {
            refreshBooksInternal()
        }
    }

    override fun progressChanged(bookId: Long, progress: Int) {
        scope.launch(block = PostponedBooksRepositoryUpdateBookClosure(this, bookId))
    }

    override fun isFinishedChanged(bookId: Long, isRead: Int) {
        scope.launch(block = PostponedBooksRepositoryUpdateBookClosure(this, bookId))
    }

    override fun isLoading(): Boolean = state.value == Loading || state.value == Refreshing

    /**
     * Both pending sets are emptied and persisted as empty, so no queued server change outlives
     * the clear; a refresh is started afterwards.
     */
    override suspend fun clear() {
        withContext(Dispatchers.IO) {
            postponedIds.clear()
            postponedBookIds.clear()
            addToSyncIds.clear()
            deleteToSyncIds.clear()
            unpostponingIds.clear()
            postponingIds.clear()
            LTPreferences.getInstance().putLongSet(LTPreferences.PREF_BOOKS_ADD_TO_SYNC, addToSyncIds)
            LTPreferences.getInstance().putLongSet(LTPreferences.PREF_BOOKS_DELETE_TO_SYNC, deleteToSyncIds)
            clearInternal()
            mutableBooks.value = emptyList()
            mutableState.value = Idle
            refreshBooks()
        }
    }

    fun size(): Int = postponedIds.size

    fun containsBook(bookId: Long): Boolean = postponedBookIds.contains(bookId)

    fun isPostponed(bookId: Long): Boolean = containsBook(bookId)

    fun postponeBook(book: Book) {
        // A duplicate postpone is ignored entirely: no analytics event, no list change and no
        // sync.
        if (!postponedBookIds.contains(book.hubId)) {
            Analytics.appAnalytics.trackAddToCart(book.hubId)
            postponedIds.add(0, book.hubId)
            postponedBookIds.add(book.hubId)
            scope.launch(block = PostponedBooksRepositoryAddBookClosure(this, book))
            // A pending delete for the id is dropped only when no add request for it is in flight.
            if (!postponingIds.contains(book.hubId)) {
                deleteToSyncIds.remove(book.hubId)
            }
            addToSyncIds.add(book.hubId)
            // Example: a published list [A, B] becomes [new, A, B]; if nothing has been published
            // yet, the value stays null.
            val list = mutableBooks.value?.toMutableList()?.apply {
                add(0, BookInfoWrapper.createWrapper(book))
            }
            mutableBooks.value = list
            syncToServer()
        }
    }

    fun unpostponeBook(bookId: Long) {
        removeBook(bookId)
    }

    /**
     * Does nothing if the id is not currently postponed, so repeated calls queue only one server
     * delete.
     */
    fun removeBook(bookId: Long) {
        if (postponedBookIds.contains(bookId)) {
            // delete from working list
            postponedBookIds.remove(bookId)
            postponedIds.remove(bookId)

            scope.launch {
                cacheSource.removeBook(bookId)
            }

            // A pending add is cancelled unless a delete request for the id is already running.
            if (!unpostponingIds.contains(bookId)) {
                addToSyncIds.remove(bookId)

            }
            // Ids that bookUtils.isMine reports get no server delete queued; any other id is
            // queued in deleteToSyncIds.
            if (DependencyStorage.bookUtils.isMine(bookId)) {
                deleteToSyncIds.remove(bookId)
            } else {
                deleteToSyncIds.add(bookId)
            }
            syncToServer()

            mutableBooks.value = mutableBooks.value?.filter { it.hubId != bookId }
        }
    }

    /**
     * Iterates over a snapshot so that concurrent changes to addToSyncIds do not disturb the loop.
     * An id is sent only if it is still postponed locally and no add request is in flight. On
     * success the id leaves the pending set, which is persisted, and the book is cached. Error
     * code 200004 keeps the id pending for a later attempt; any other code drops it, and 101098
     * also removes the book from cache, ids and the published list while the coroutine is active.
     */
    suspend fun addToServer() {
        withContext(Dispatchers.IO) {
            if (addToSyncIds.isEmpty()) return@withContext

            for (bookId in addToSyncIds.toList()) {
                if (containsBook(bookId) && postponingIds.add(bookId)) {
                    try {
                    when (val response = remoteSource.postponeBook(bookId)) {
                        is Result -> {
                            postponingIds.remove(bookId)
                            if (addToSyncIds.contains(bookId)) {
                                addToSyncIds.remove(bookId)
                                LTPreferences.getInstance()
                                    .putLongSet(LTPreferences.PREF_BOOKS_ADD_TO_SYNC, addToSyncIds)
                            }
                            // The database is tried first and the server second; if both give
                            // null, nothing is cached.
                            val book = DatabaseHelper.getInstance().booksDao.queryForId(bookId)
                                ?: remoteSource.loadBookFromServer(bookId.toString())
                            book?.let { cacheSource.addBook(it) }
                        }
                        is Error -> {
                            if (response.code != 200004) {
                                addToSyncIds.remove(bookId)
                                if (response.code == 101098 && coroutineContext.isActive) {
                                    cacheSource.removeBook(bookId)
                                    postponedIds.remove(bookId)
                                    postponedBookIds.remove(bookId)
                                    mutableBooks.value = mutableBooks.value?.filter { it.hubId != bookId }
                                }
                                LTPreferences.getInstance()
                                    .putLongSet(LTPreferences.PREF_BOOKS_ADD_TO_SYNC, addToSyncIds)
                            }
                            postponingIds.remove(bookId)
                        }
                    }
                    } finally {
                        postponingIds.remove(bookId)
                    }
                }
            }
        }
    }

    /**
     * Works like addToServer, but only for ids that are no longer postponed locally. Success
     * removes the id from the pending set and the cache. Error 200004 keeps the id pending, and
     * any other error code drops it.
     */
    suspend fun removeFromServer() {
        withContext(Dispatchers.IO) {
            if (deleteToSyncIds.isEmpty()) return@withContext
            for (bookId in deleteToSyncIds.toList()) {
                if (!containsBook(bookId) && unpostponingIds.add(bookId)) {
                    try {
                    when (val response = remoteSource.unpostponeBook(bookId)) {
                        is Result -> {
                            unpostponingIds.remove(bookId)
                            if (deleteToSyncIds.contains(bookId)) {
                                deleteToSyncIds.remove(bookId)
                                LTPreferences.getInstance()
                                    .putLongSet(LTPreferences.PREF_BOOKS_DELETE_TO_SYNC, deleteToSyncIds)
                            }
                            cacheSource.removeBook(bookId)
                        }
                        is Error -> {
                            if (response.code != 200004) {
                                deleteToSyncIds.remove(bookId)
                                LTPreferences.getInstance()
                                    .putLongSet(LTPreferences.PREF_BOOKS_DELETE_TO_SYNC, deleteToSyncIds)
                            }
                            unpostponingIds.remove(bookId)
                        }
                    }
                    } finally {
                        unpostponingIds.remove(bookId)
                    }
                }
            }
        }
    }

    /**
     * Both sets are persisted before the loading check, so pending work is saved even when no sync
     * is launched. While loading or refreshing, refreshBooksInternal pushes pending changes
     * itself.
     */
    private fun syncToServer() {
        LTPreferences.getInstance().putLongSet(LTPreferences.PREF_BOOKS_ADD_TO_SYNC, addToSyncIds)
        LTPreferences.getInstance().putLongSet(LTPreferences.PREF_BOOKS_DELETE_TO_SYNC, deleteToSyncIds)
        if (isLoading()) return
        scope.launch {
            addToServer()
            removeFromServer()
        }
    }

    companion object {
        const val PORTION = 50
        const val ERROR_LOAD_FROM_CACHE = -101
    }

    /**
     * Reads go to the cache except getBooksFromNetwork and getAllBooks. getBooks answers from the
     * cache for either forceNetwork value.
     */
    class PostponedRepoImpl(private val repository: PostponedBooksRepository) :
        BookRepository {
        override suspend fun getBook(bookId: Long): BookMainInfo? {
            return repository.cacheSource.getBook(bookId)
        }

        override suspend fun getBooksFromCache(offset: Int, limit: Int): Response<List<BookMainInfo>> {
            return repository.cacheSource.getBooks(offset, limit)
        }

        override suspend fun getBooksFromNetwork(offset: Int, limit: Int): Response<List<BookMainInfo>> {
            return when (val response = repository.remoteSource.getBooks(offset, limit)) {
                is Result -> {
                    // Each remote book model is wrapped through BookInfoWrapper, and errors are
                    // rebuilt with the same code and message.
                    Result(response.data.books.map { BookInfoWrapper.createWrapper(it) })
                }
                is Error -> Error(response.code, response.message)
            }
        }

        override suspend fun getAllBooks(forceNetwork: Boolean): Response<List<BookMainInfo>> {
            return repository.loadAllBooks()
        }

        override suspend fun getBooks(
            offset: Int,
            limit: Int,
            forceNetwork: Boolean
        ): Response<List<BookMainInfo>> {
            return repository.cacheSource.getBooks(offset, limit)
        }

        override suspend fun clear() {
            repository.clear()
        }
    }

}
