/*
 * Keeps the user's list of owned books in step with the server, a local cache and the shelf
 * manager, and publishes it through a shared list holder plus a load-state flow. A refresh fetches
 * portions of 50 books one after another. It saves each portion locally, assigns its books to
 * shelves and merges them into the list. After the last short portion it drops books that have
 * vanished, unless they are on the device, and stores the response date as the last reload time.
 * Other edits (added, removed, changed or reopened books) run as coroutines on one IO scope, and
 * several of them take a mutex so that each reads and replaces a list snapshot. Refresh and clear
 * cancel the scope's running children first. A nested observable repository serves slices of the
 * current list and relays progress and request events.
 */
package ru.calvovel.android.ralvifen.repository.mybooks

import com.google.firebase.crashlytics.FirebaseCrashlytics
import java.sql.SQLException
import java.util.TimeZone
import kotlin.time.measureTimedValue
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import ru.calvovel.android.account.managers.AccountManager
import ru.calvovel.android.bookcompletestatus.domain.ReadProgressDelegate
import ru.calvovel.android.bookcompletestatus.domain.ReadProgressDelegatesWrapper
import ru.calvovel.android.bookinfo.BookConverter
import ru.calvovel.android.bookinfo.domain.repository.BookInfoRepository
import ru.calvovel.android.bookinfo.foundation.domain.BookRepository
import ru.calvovel.android.ralvifen.di.DependencyStorage
import ru.calvovel.android.ralvifen.di.LibraryManagerDelegate
import ru.calvovel.android.ralvifen.models.BooksRetrieveError
import ru.calvovel.android.ralvifen.models.Idle
import ru.calvovel.android.ralvifen.models.Loading
import ru.calvovel.android.ralvifen.models.Refreshing
import ru.calvovel.android.ralvifen.models.State
import ru.calvovel.android.ralvifen.repository.AbstractObservableBooksRepository
import ru.calvovel.android.ralvifen.repository.BookFlowRepository
import ru.calvovel.android.ralvifen.repository.BookRepositoryObserver
import ru.calvovel.android.commons.di.CurrentTimeProvider
import ru.calvovel.android.commons.utils.formatByIso
import ru.calvovel.android.core.db.DatabaseHelper
import ru.calvovel.android.core.db.helpers.DatabaseSync
import ru.calvovel.android.core.db.helpers.DatabaseTimeoutException
import ru.calvovel.android.core.di.managers.BookDownloadManager
import ru.calvovel.android.core.models.book.LocalDbBook
import ru.calvovel.android.core.models.book.database.Book
import ru.calvovel.android.core.models.book.domain.MyBookInfo
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.logger.Logger
import ru.calvovel.android.mybooks.MyBookListHolder
import ru.calvovel.android.mybooks.data.BookDataSourceFailure
import ru.calvovel.android.mybooks.data.FoundationAndCatalitMyBookResponse
import ru.calvovel.android.mybooks.data.LocalBookDataSource
import ru.calvovel.android.mybooks.data.MyBooksRemoteDataSource
import ru.calvovel.android.shared.lastopenedbook.domain.GetLastOpenedBookUseCase
import ru.calvovel.android.shared.lastopenedbook.domain.SetLastOpenedBookUseCase
import ru.calvovel.android.shelves.BookShelvesManager

/**
 * Registers itself as a read-progress delegate and as an observer of its nested repository, so
 * progress, completion and change events all turn into list edits here.
 */
class MyBooksRepository(
    private val bookInfoRepository: BookInfoRepository,
    private val bookShelfManager: BookShelvesManager,
    private val remoteSource: MyBooksRemoteDataSource,
    private val accountManager: AccountManager,
    private val timeProvider: CurrentTimeProvider,
    private val bookConverter: BookConverter,
    private val logger: Logger,
    internal val bookRepository: BookRepository,
    private val localSource: MyBooksCachedDataSource,
    private val bookDownloadManager: BookDownloadManager,
    private val setLastBookOpenedUseCase: SetLastOpenedBookUseCase,
    private val getLastBookOpenedUseCase: GetLastOpenedBookUseCase,
    private val myBookListHolder: MyBookListHolder,
    readProgressDelegatesWrapper: ReadProgressDelegatesWrapper
) : BookFlowRepository<MyBookInfo>,
    ReadProgressDelegate,
    BookRepositoryObserver<MyBookInfo> {

    /**
     * SupervisorJob keeps one failed child from cancelling the scope, so later launches still run.
     * The same scope is handed to the nested repository, so refreshBooks and clear also cancel its
     * pending lookups.
     */
    private val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())
    private val booksFlow = myBookListHolder.bookListFlow
    /**
     * Starts as Loading before the first fetch. isLoading treats Loading and Refreshing as busy,
     * and while it does, loadMore does nothing.
     */
    private val stateFlow = MutableStateFlow<State>(Loading)
    private val repoImpl = MyBooksRepoImpl(
        repository = this,
        bgScope = scope,
        localBookDataSource = localSource,
        readProgressDelegatesWrapper = readProgressDelegatesWrapper
    )
    /**
     * Guards the read-modify-write of the shared list in removeBook, updateUsageTime and
     * onBookChanged. Edits such as updateBook and onBookAdded write without it.
     */
    private val mutex = Mutex()

    /**
     * Stays false until the startup coroutine runs, so refreshBooks calls that arrive before then
     * are ignored.
     */
    private var refreshEnabled: Boolean = false

    /**
     * Must come after repoImpl is initialised, because observableBookRepository returns it and
     * initialisers run in declaration order. Moving this block up would register the observer on a
     * field that is still null.
     */
    init {
        prepareBooks()
        readProgressDelegatesWrapper.addDelegate(this)
        observableBookRepository.addObserver(this)
    }

    private fun prepareBooks() {
        // Without a signed-in user nothing is fetched, and the state stays Loading.
        scope.launch {
            refreshEnabled = true
            if (accountManager.user != null) {
                refreshBooksInternal(Loading)
            }
        }
    }

    /**
     * Publishes the given state synchronously, then fetches the first portion in the background.
     * Example: a first response of 50 books (equal to PORTION) hands off to loadMoreInternal with
     * the pre-refresh list. A response of 12 ends the chain here, pruning vanished books and
     * storing the response date as the last reload time.
     */
    private fun refreshBooksInternal(state: State) {
        stateFlow.value = state
        bookShelfManager.refresh()
        scope.launch {
            // Snapshot of the list before any portion is merged; the pruning step compares against
            // it.
            val oldBooks = this@MyBooksRepository.books.value.orEmpty()
            when (val booksResponse = remoteSource.getBooks(PORTION)) {
                is Either.Right -> {
                    // The saved result, not the raw response, is what enters the list.
                    val response = localSource.saveFoundationOrCatalitResponse(booksResponse.value)
                    if (response is Either.Right) {
                        putBooksOnShelves(booksResponse.value)
                        // The first portion replaces the whole list; later portions are merged by
                        // hubId in loadMoreInternal.
                        myBookListHolder.updateBookList(response.value)
                        // The fresh portion is passed first and the earlier list second, which is
                        // the order removeBooksIfNeed compares them in.
                        if (response.value.size < PORTION) removeBooksIfNeed(response.value, oldBooks)
                        // Idle is set before chaining on, and loadMoreInternal switches back to
                        // Loading at once.
                        stateFlow.value = Idle
                        if (response.value.size >= PORTION) {
                            loadMoreInternal(oldBooks)
                        } else {
                            remoteSource.setLastReloadTime(getTimeFromResponse(booksResponse.value))
                        }
                    } else {
                        stateFlow.value = Idle
                    }
                }

                is Either.Left -> {
                    stateFlow.value =
                        BooksRetrieveError(booksResponse.value.code, booksResponse.value.message)
                }
            }
        }
    }

    // Drops books missing from the first list, except those stored on the device
    private suspend fun removeBooksIfNeed(oldBooks: List<MyBookInfo>, newBooks: List<MyBookInfo>) {
        // Here newBooks holds the earlier list, and only its entries that are neither downloaded
        // nor partially downloaded audio are candidates. Example: earlier ids {1,2,3} with 3
        // downloaded and fresh ids {1} give candidates {1,2} and deleteIds {2}.
        val booksForDelete = newBooks.filterNot { myBookInfo ->
            myBookInfo.isDownloaded
                    || myBookInfo.isAnyAudio && bookDownloadManager.isAudioBookDownloadedPartially(myBookInfo.hubId)
        }
        if (booksForDelete.isNotEmpty()) {
            val newIds = booksForDelete.map { it.hubId }
            val oldIds = oldBooks.map { it.hubId }.toSet()

            val deleteIds = newIds - oldIds
            if (deleteIds.isEmpty()) return

            localSource.removeBooks(deleteIds)
            val lastOpenedBook = getLastBookOpenedUseCase().value

            val currentList = this@MyBooksRepository.books.value?.toMutableList() ?: mutableListOf()
            // Deleting the last-opened book resets the stored id to 0. Each deleted id is removed
            // from every shelf and from a copy of the current list, which is then published once.
            deleteIds.forEach { id ->
                if (id == lastOpenedBook) {
                    setLastBookOpenedUseCase(0L)
                }
                bookShelfManager.removeBookFromAllShelves(id)
                currentList.removeIf { it.hubId == id }
            }

            myBookListHolder.updateBookList(currentList)
        }
    }

    // With oldBooks set (a refresh chain), books missing from all loaded portions are dropped
    // once the last portion arrives.
    private suspend fun loadMoreInternal(oldBooks: List<MyBookInfo>? = null) {
        // Each call requests one PORTION. A full portion (50 or more) recurses for the next one,
        // so the chain runs until a shorter portion or an error ends it.
        stateFlow.value = Loading
        val books = remoteSource.getBooks(PORTION)
        when (books) {
            is Either.Right -> {
                val response = localSource.saveFoundationOrCatalitResponse(
                    books.value
                )
                // Keyed by hubId so that a book already present is replaced in place rather than
                // duplicated. The map keeps the existing order and appends new ids at the end.
                val currentBooks = this@MyBooksRepository.books.value?.associateBy { it.hubId }?.toMutableMap() ?: mutableMapOf()
                // A failed local save returns the state to Idle so later pages can still be
                // requested.
                when (response) {
                    is Either.Left -> stateFlow.value = Idle
                    is Either.Right -> {
                        response.value.forEach {
                            currentBooks[it.hubId] = it
                        }
                        putBooksOnShelves(books.value)
                        val currentList = ArrayList(currentBooks.values)
                        myBookListHolder.updateBookList(currentList)
                        stateFlow.value = Idle
                        if (response.value.size >= PORTION) {
                            loadMoreInternal(oldBooks)
                        } else {
                            // The merged list of every portion, not just this last one, is
                            // compared against the pre-refresh list.
                            if (oldBooks != null) removeBooksIfNeed(currentList, oldBooks)
                            remoteSource.setLastReloadTime(
                                books.value.date
                            )
                        }
                    }
                }
            }
            is Either.Left -> {
                // On error the chain stops, and books merged from earlier portions stay published.
                stateFlow.value = BooksRetrieveError(books.value.code, books.value.message)
            }
        }
    }

    /**
     * Looks the book up in the local cache by hubId and inserts it at the top only if the holder
     * does not already list it. A book missing from the cache is ignored.
     */
    fun addBook(book: Book) {
        scope.launch {
            val bookInfo = localSource.getBook(book.hubId) ?: return@launch
            if (!containsBook(bookInfo.hubId)) {
                onBookAdded(0, bookInfo)
            }
        }
    }

    /**
     * Each book's shelves come from its folder ids whenever folders is present, even if empty.
     * Otherwise an archived book goes to the archive shelf and any other book to the not-in-list
     * shelf. Null ids are dropped, so a book can end up with an empty shelf list.
     */
    private suspend fun putBooksOnShelves(response: FoundationAndCatalitMyBookResponse) {
        val booksWithShelvesIds = response.artListResponse.payload.data.map { book ->
            val folders = book.folders
            val shelves = if (folders != null) {
                folders.map { it.id }
            } else if (book.isArchived) {
                listOf(bookShelfManager.getArchiveShelf().serverShelfId)
            } else {
                listOf(bookShelfManager.getNotInListShelf().serverShelfId)
            }
            book.id to shelves.filterNotNull()
        }
        bookShelfManager.setBooksToShelves(booksWithShelvesIds)
    }

    override suspend fun clear() {
        // Captured before switching dispatcher. When clear runs from onClear it is itself a child
        // of the shared scope, and excluding its job keeps it from cancelling itself.
        val callerJob = currentCoroutineContext()[Job]
        withContext(Dispatchers.IO) {
            // Children of the shared scope other than the caller are cancelled first so that a
            // running refresh or page load cannot write books back after the holder is emptied.
            scope.coroutineContext[Job]?.children?.forEach { if (it != callerJob) it.cancel() }
            bookShelfManager.clearShelves()
            val currentList = this@MyBooksRepository.books.value?.toMutableList() ?: mutableListOf()
            stateFlow.value = Idle

            // The last-opened id is reset only when that book is absent from the list as it stood
            // before clearing.
            val lastOpenedBook = getLastBookOpenedUseCase().value
            if (currentList.none { it.hubId == lastOpenedBook }) {
                setLastBookOpenedUseCase(0L)
            }
            localSource.clear()
            remoteSource.clear()
            // The holder is emptied after both data sources are cleared, and then a fresh load
            // starts if a user is signed in.
            myBookListHolder.updateBookList(emptyList())
            if (accountManager.user != null) {
                refreshBooksInternal(Loading)
            }
        }
    }

    fun containsBook(bookId: Long): Boolean = myBookListHolder.isContainsBook(bookId)

    override val books: StateFlow<List<MyBookInfo>?>
        get() = booksFlow

    override val state: StateFlow<State>
        get() = stateFlow

    override fun hasMore(): Boolean {
        // Only the remote position decides whether more pages remain.
        return remoteSource.hasMore()
    }

    /**
     * Any change of the finished flag counts as usage, so the book's last update is set to the
     * current time with offset.
     */
    override fun isFinishedChanged(bookId: Long, isRead: Int) {
        updateUsageTime(bookId, timeProvider.getCurrentTimeWithOffset())
    }

    override fun isLoading(): Boolean {
        return stateFlow.value is Loading || stateFlow.value is Refreshing
    }

    /**
     * Returns false when the book is not in the list or has no sort descriptor.
     */
    fun isPurchased(bookId: Long): Boolean {
        val book = booksFlow.value?.firstOrNull { it.hubId == bookId } ?: return false
        val sortDescriptor = book.bookSortDescriptor
        return sortDescriptor?.isPurchased() ?: false
    }

    override fun loadMore() {
        // Ignored while a load or refresh is running, so two page chains do not overlap. The chain
        // launched here has no pre-refresh list.
        if (isLoading()) return
        scope.launch {
            loadMoreInternal()
        }
    }

    override fun onClear() {
        scope.launch {
            clear()
        }
    }

    override fun progressChanged(bookId: Long, progress: Int) {
        updateBook(bookId)
    }

    override fun refreshBooks() {
        if (!refreshEnabled) return
        logger.d("My books are refreshing")

        // Stops any running page chain, list edit or nested-repository lookup before the new
        // fetch; the scope itself stays usable.
        scope.coroutineContext.cancelChildren()

        refreshBooksInternal(Refreshing)
    }

    /**
     * Resets the last-opened book if it is this one, then deletes the book's sort-descriptor row;
     * nothing more happens when no row exists. An SQLException is rethrown wrapped in
     * RuntimeException.
     */
    fun removeBook(bookHubId: Long) {
        scope.launch {
            val lastOpenedBook = getLastBookOpenedUseCase().value
            if (bookHubId == lastOpenedBook) {
                setLastBookOpenedUseCase(0L)
            }
            val dao = DatabaseHelper.getInstance().bookSortDescDao
            if (!dao.idExists(bookHubId)) return@launch
            bookShelfManager.removeBookFromAllShelves(bookHubId)
            try {
                dao.deleteById(bookHubId)
            } catch (throwable: SQLException) {
                throw RuntimeException(throwable)
            }
            // Skips the list edit if a refresh or clear cancelled this coroutine during the
            // database work.
            if (!isActive) return@launch

            mutex.withLock {
                val newList = this@MyBooksRepository.books.value?.filterNot { it.hubId == bookHubId }?.toMutableList() ?: mutableListOf()
                myBookListHolder.updateBookList(newList)
            }
        }
    }

    fun updateDeletedBook(bookId: Long) {
        updateBook(bookId)
    }

    /**
     * Reloads one book from the local cache and swaps it into the list. Books absent from the
     * cache or the list are left alone, so this never adds entries.
     */
    private fun updateBook(bookId: Long) {
        scope.launch {
            val book = localSource.getBook(bookId) ?: return@launch
            val books = this@MyBooksRepository.books.value?.toMutableList() ?: return@launch
            val index = books.indexOfFirst { it.hubId == bookId }
            if (index != -1 && isActive) {
                books[index] = book
                myBookListHolder.updateBookList(books)
            }
        }
    }

    /**
     * Stamps a book's last update time in the list, the database and the book-info cache, then
     * republishes the copy read back from the cache.
     */
    fun updateUsageTime(
        bookId: Long,
        currentTime: Long
    ) {
        scope.launch {
            // The list snapshot is taken under the lock, so an edit made while waiting is kept.
            mutex.withLock {
                val list = this@MyBooksRepository.books.value ?: return@launch
                val books = list.toMutableList()
                val index = books.indexOfFirst { it.hubId == bookId }
                if (index == -1) return@launch
                val dateString = getTimeForLastUpdate(currentTime)
                val bookInfo = books[index]
                val updatedBook = bookInfo.copy(miniBookDomain = bookInfo.miniBookDomain.copy(lastUpdate = dateString))
                books[index] = updatedBook
                // On a database error the database is shrunk and the write retried once; a second
                // failure propagates out of the coroutine.
                try {
                    updateBookUsageTime(bookId, dateString)
                } catch (exception: SQLException) {
                    logger.e(exception, "Exception during updateUsageTime")
                    DatabaseHelper.getInstance().shrinkDb()
                    updateBookUsageTime(bookId, dateString)
                }
                // The cache receives the book with the new lastUpdate applied.
                bookInfoRepository.addToCache(updatedBook)
                // The cached book read back here replaces the locally edited copy, so the list
                // shows what was stored.
                val updatedFromCache = localSource.getBook(bookId)
                if (updatedFromCache != null && isActive) {
                    books[index] = updatedFromCache
                    myBookListHolder.updateBookList(books)
                }
            }
        }
    }

    /**
     * Times are formatted in the fixed GMT+03:00 zone, whatever the device zone is.
     */
    private fun getTimeForLastUpdate(time: Long): String? {
        val tz: TimeZone = TimeZone.getTimeZone("GMT+03:00")
        return formatByIso(time, tz)
    }

    private fun getTimeFromResponse(response: FoundationAndCatalitMyBookResponse) = response.date

    private suspend fun updateBookUsageTime(
        bookId: Long,
        updateTime: String?
    ) {
        val helper = DatabaseHelper.getInstance()
        // The update runs under the shared local-book mutex and is timed including the wait for
        // that lock. A run longer than DatabaseSync.maxSyncTime is reported to Crashlytics as a
        // non-fatal at info priority, and the write still counts.
        val (_, timeSpent) = measureTimedValue {
            DatabaseSync.localBookMutex.withLock {
                val localDbBookDao = helper.localDbBookDao
                val result = localDbBookDao.updateBuilder()
                    .updateColumnValue("last_update", updateTime)
                result.where().eq("_id", bookId)
                // No row for this id means the book has no local record yet, so one is created
                // with the new time.
                if (result.update() == 0) {
                    localDbBookDao.createOrUpdate(LocalDbBook(bookId, 0, updateTime, 0L))
                }
            }
        }
        if (timeSpent > DatabaseSync.maxSyncTime) {
            val crashlytics = FirebaseCrashlytics.getInstance()
            crashlytics.setCustomKey("non_fatal_priority", "info")
            crashlytics.recordException(DatabaseTimeoutException(timeSpent))
        }
    }

    /**
     * Does nothing while the list is null. The position must be within 0..size, or add throws.
     */
    override fun onBookAdded(position: Int, book: MyBookInfo) {
        val newList = this@MyBooksRepository.books.value?.toMutableList() ?: return
        newList.add(position, book)
        myBookListHolder.updateBookList(newList)
    }

    /**
     * Replaces the book only if its hubId is already listed; unknown books are not added.
     */
    override fun onBookChanged(book: MyBookInfo) {
        scope.launch {
            // The position is read and the edit applied on one snapshot taken under the lock.
            mutex.withLock {
                val current = this@MyBooksRepository.books.value?.toMutableList() ?: return@launch
                val position = current.indexOfFirst { it.hubId == book.hubId }
                if (position == -1) return@launch
                if (isActive) {
                    current[position] = book
                    myBookListHolder.updateBookList(current)
                }
            }
        }
    }

    override val observableBookRepository: AbstractObservableBooksRepository<MyBookInfo>
        get() = repoImpl

    companion object {
        /**
         * Number of books requested per call. A response of this size or larger means another
         * portion is fetched.
         */
        const val PORTION = 50L
    }

    /**
     * A view over the outer repository's current list for observable-repository consumers. It also
     * listens for progress, completion and library request events, reloads the affected book and
     * passes it to the inherited notifyBookChanged.
     */
    class MyBooksRepoImpl(
        private val repository: MyBooksRepository,
        private val bgScope: CoroutineScope,
        localBookDataSource: MyBooksCachedDataSource,
        readProgressDelegatesWrapper: ReadProgressDelegatesWrapper
    ) : AbstractObservableBooksRepository<MyBookInfo>(), ReadProgressDelegate, LibraryManagerDelegate {

        private val bookDataSource: LocalBookDataSource<MyBookInfo> = localBookDataSource

        init {
            readProgressDelegatesWrapper.addDelegate(this)
            DependencyStorage.libraryManager.addDelegate(this)
        }

        /**
         * Delegates to the outer clear, so it cancels running work and reloads just as onClear
         * does.
         */
        override suspend fun clear() {
            repository.clear()
        }

        override suspend fun getAllBooks(refreshAllIfEmpty: Boolean): Either<BookDataSourceFailure, List<MyBookInfo>> {
            // A list that has not been loaded yet comes back as an empty success.
            return Either.Right(repository.books.value ?: emptyList())
        }

        override suspend fun getBook(hubId: Long): MyBookInfo? =
            repository.books.value?.firstOrNull { it.hubId == hubId }

        override suspend fun getBooks(
            from: Int,
            to: Int,
            refreshAllIfEmpty: Boolean
        ): Either<BookDataSourceFailure, List<MyBookInfo>> {
            // The upper bound is clamped to the list size. Example: with 30 books, from 20 to 50
            // gives subList(20, 30), and a null list gives an empty list.
            val list = repository.books.value?.subList(from, to.coerceAtMost(repository.books.value?.size ?: 0))
                ?: listOf()
            return Either.Right(list)
        }

        override suspend fun getBooksFromCache(
            from: Int,
            to: Int
        ): Either<BookDataSourceFailure, List<MyBookInfo>> {
            val list = repository.books.value?.subList(from, to.coerceAtMost(repository.books.value?.size ?: 0))
                ?: listOf()
            return Either.Right(list)
        }

        /**
         * Fetches one PORTION directly and saves it, without merging into the published list or
         * changing the load state.
         */
        override suspend fun getBooksFromNetwork(
            from: Int,
            to: Int
        ): Either<BookDataSourceFailure, List<MyBookInfo>> =
            when (val either = repository.remoteSource.getBooks(PORTION)) {
                is Either.Left -> either
                is Either.Right -> {
                    // On success the portion is saved locally and its books are returned; a failed
                    // save returns no books.
                    when (val saved = repository.localSource.saveFoundationOrCatalitResponse(either.value)) {
                        is Either.Right -> Either.Right(saved.value)
                        is Either.Left -> Either.Right(emptyList())
                    }
                }
            }

        /**
         * Each event reloads the book from the local data source off the caller's thread; a book
         * missing there is not reported.
         */
        override fun isFinishedChanged(bid: Long, isFinished: Int) {
            bgScope.launch {
                val bookInfo = bookDataSource.getBook(bid)
                bookInfo?.let { notifyBookChanged(it) }
            }
        }

        override fun progressChanged(bid: Long, progress: Int) {
            bgScope.launch {
                val bookInfo = bookDataSource.getBook(bid)
                bookInfo?.let { notifyBookChanged(it) }
            }
        }

        override fun errorRequestStatusDidChange(bid: Long, code: Int, message: String?) {
        }

        override fun requestStatusDidChange(bookId: Long) {
            bgScope.launch {
                val bookInfo = bookDataSource.getBook(bookId)
                bookInfo?.let { notifyBookChanged(it) }
            }
        }
    }
}
