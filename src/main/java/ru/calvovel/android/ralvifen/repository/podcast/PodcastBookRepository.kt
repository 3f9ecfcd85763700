/*
 * Fetches every page of one podcast's book list from the network into a cache, then publishes the
 * full list and a load state as state flows. A refresh cancels any running work on the
 * repository's IO scope and starts a new load. The load requests pages of PORTION entries, saves
 * each response to the cached source and moves the offset forward, stopping once the remote source
 * reports no more. The nested PodcastRepoImpl answers paged reads from the in-memory list, sends
 * network reads to the remote source, and hands clear back to the outer repository.
 */
package ru.calvovel.android.ralvifen.repository.podcast

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ru.calvovel.android.bookinfo.BookConverter
import ru.calvovel.android.ralvifen.LTCacheIds
import ru.calvovel.android.ralvifen.datasource.BookDataSourceFailure
import ru.calvovel.android.ralvifen.datasource.PodcastBookCachedDataSource
import ru.calvovel.android.ralvifen.models.BooksRetrieveError
import ru.calvovel.android.ralvifen.models.Idle
import ru.calvovel.android.ralvifen.models.Loading
import ru.calvovel.android.ralvifen.models.Refreshing
import ru.calvovel.android.ralvifen.models.State
import ru.calvovel.android.ralvifen.repository.BookFlowRepository
import ru.calvovel.android.ralvifen.repository.BookRepository
import ru.calvovel.android.ralvifen.repository.ObservableBookRepository
import ru.calvovel.android.core.helpers.BooksRequestSortOrder
import ru.calvovel.android.core.models.BookMainInfo
import ru.calvovel.android.core.models.book.domain.BookInfoDomain
import ru.calvovel.android.core.models.book.PodcastBookInfo
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.core.utils.time.TimeUtils
import ru.calvovel.android.network.base.models.toBook
import ru.calvovel.android.network.response.BooksResponse
import scopes.ScopeFactory

internal class PodcastBookRepository(
    podcastId: Long,
    sortOrder: BooksRequestSortOrder,
    bookConverter: BookConverter,
    timeUtils: TimeUtils,
): BookFlowRepository<PodcastBookInfo> {
    companion object {
        /**
         * Number of entries asked for in each remote request made by loadAllBooks.
         */
        const val PORTION: Int = 100
        const val ERROR_LOAD_FROM_CACHE: Int = -101
    }

    /**
     * The cache id is built from both the podcast id and the sort order, so each pairing gets its
     * own cached list.
     */
    internal val cachedDataSource: PodcastBookCachedDataSource = PodcastBookCachedDataSource(LTCacheIds.idForPodcastrBookList(podcastId.toString(), sortOrder), timeUtils)
    private val remoteDataSource: PodcastBookRemoteDataSource = PodcastBookRemoteDataSource(podcastId, sortOrder)
    /**
     * Holds the coroutine launched in init and those launched by refreshBooks, so cancelChildren
     * on it stops all of them.
     */
    private val scope: CoroutineScope = ScopeFactory.create(null, 1, null, Dispatchers.IO)
    override val books: StateFlow<List<PodcastBookInfo>?>
    get() = booksFlow
    /**
     * Null means no load has finished yet. After clear it holds an empty list instead.
     */
    internal val mutableBooks = MutableStateFlow<List<PodcastBookInfo>?>(null)
    private val booksFlow: StateFlow<List<PodcastBookInfo>?> = mutableBooks
    override val state: StateFlow<State>
    get() = stateFlow
    /**
     * Starts as Loading, so isLoading returns true until the first load ends.
     */
    internal val mutableState = MutableStateFlow<State>(Loading)
    private val stateFlow: StateFlow<State> = mutableState
    override val observableBookRepository: ObservableBookRepository<PodcastBookInfo>
    @Volatile
    private var loadedOffset: Int = 0

    init {
        observableBookRepository = PodcastRepoImpl(this, bookConverter)
        scope.launch(block = PodcastBookRepositoryPrepareBooksClosure(this))
    }

    internal suspend fun refreshBooksInternal() {
        mutableState.value = Refreshing

        val books: Either<BookDataSourceFailure, List<PodcastBookInfo>> = loadAllBooks()
        when (books) {
            is Either.Left -> {
                // On failure the state carries the error code and message, and the previously
                // published list stays in place.
                mutableState.value = BooksRetrieveError(books.value.code, books.value.message)
            }

            is Either.Right -> {
                mutableBooks.value = books.value
                mutableState.value = Idle
            }

        }
    }

    override fun loadMore() {
        // loadAllBooks already fetches every page
    }

    override fun hasMore(): Boolean {
        // The offset reached by the last full load, banned entries included, is passed to check for more.
        return remoteDataSource.hasMore(loadedOffset)
    }

    override fun isLoading(): Boolean {
        return state.value == Loading || state.value == Refreshing
    }


    /**
     * Offset example: if the cache holds 97 books and 3 banned entries after the first page, the
     * next request starts at 100. Banned entries are counted so that pages are not requested
     * twice.
     */
    internal suspend fun loadAllBooks(): Either<BookDataSourceFailure, List<PodcastBookInfo>> = withContext(Dispatchers.IO) {
        // Resets the remote source before paging starts again from offset 0.
        remoteDataSource.clear()
        var currentOffset = 0
        while (remoteDataSource.hasMore(currentOffset)) {

            val either = remoteDataSource.getBooks(currentOffset, PORTION)
            var response : BooksResponse? = null
            when (either) {
                is Either.Right -> response = either.value
                is Either.Left -> return@withContext either
            }
            val saveResponse = cachedDataSource.saveResponse(response)
            if (saveResponse is Either.Left) {
                // A failure to save stops the load in the same way and returns that failure.
                return@withContext saveResponse
            } else {
                currentOffset = cachedDataSource.getLocalCount() + cachedDataSource.getLocalBannedCount()
            }
        }
        // Recorded only after the loop finishes, so hasMore reflects the last complete load.
        loadedOffset = currentOffset
        cachedDataSource.getAllBooks()
    }

    fun size(): Int {
        // Returns 0 before the first load finishes.
        return books.value?.size ?: 0
    }

    override fun refreshBooks() {
        // Cancelling first keeps two loads from writing the flows at the same time.
        scope.coroutineContext.cancelChildren()
        scope.launch {
            refreshBooksInternal()
        }
    }

    /**
     * Returns once the refresh is launched, not when the reload finishes, so callers briefly see
     * an empty list and Idle.
     */
    override suspend fun clear() = withContext(Dispatchers.IO) {
        cachedDataSource.clear()
        mutableBooks.value = listOf()
        mutableState.value = Idle
        refreshBooks()
    }

    class PodcastRepoImpl(val repository: PodcastBookRepository, val bookConverter: BookConverter): ObservableBookRepository<PodcastBookInfo> {
        override suspend fun getAllBooks(force: Boolean): Either<ru.calvovel.android.mybooks.data.BookDataSourceFailure, List<PodcastBookInfo>> {
            // The force flag is ignored. Before the first load this returns an empty list.
            return Either.Right(repository.books.value ?: listOf())
        }

        override suspend fun getBooks(
            offset: Int,
            limit: Int,
            force: Boolean
        ): Either<ru.calvovel.android.mybooks.data.BookDataSourceFailure, List<PodcastBookInfo>> {
            // The second argument is a count; the end index is capped at the current size, and an
            // offset past that size makes subList throw. Before the first load finishes the list is
            // null and the result is empty.
            val list = repository.books.value?.subList(offset, (offset + limit).coerceAtMost(repository.books.value?.size ?: 0)) ?: emptyList()
            return Either.Right(list)
        }

        override suspend fun getBooksFromCache(
            offset: Int,
            limit: Int
        ): Either<ru.calvovel.android.mybooks.data.BookDataSourceFailure, List<PodcastBookInfo>> {
            // Same as getBooks: it reads the in-memory list, not the cached data source.
            val list = repository.books.value?.subList(offset, (offset + limit).coerceAtMost(repository.books.value?.size ?: 0)) ?: emptyList()
            return Either.Right(list)
        }

        override suspend fun getBooksFromNetwork(
            offset: Int,
            limit: Int
        ): Either<ru.calvovel.android.mybooks.data.BookDataSourceFailure, List<BookInfoDomain>> {
            // Skips both the cache and the in-memory list. A failure is rewrapped in the other
            // failure type, keeping its code and message.
            val list = when (val dataSourceResult = repository.remoteDataSource.getBooks(offset, limit)) {
                is Either.Right -> dataSourceResult.value.books
                is Either.Left -> return Either.Left(ru.calvovel.android.mybooks.data.BookDataSourceFailure(dataSourceResult.value.code, dataSourceResult.value.message))
            }
            // Each network item becomes a book first and is then converted to the domain model.
            return Either.Right(list.map { bookNetworkData -> bookConverter.databaseBookMapToDomainMiniBook(bookNetworkData.toBook()) })
        }

        override suspend fun getBook(bookId: Long): PodcastBookInfo? {
            // Matches on hubId. Returns null if nothing is loaded yet or no entry matches.
            return repository.books.value?.firstOrNull { it.hubId == bookId }
        }

        override suspend fun clear() {
            // Goes through the outer clear, which also starts a fresh load.
            repository.clear()
        }


    }
}
