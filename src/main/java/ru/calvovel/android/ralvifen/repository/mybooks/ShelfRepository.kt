/*
 * Exposes, as a BookFlowRepository, the part of a MyBooksRepository's list that lies on one shelf.
 * Collectors on a Default-dispatcher scope filter each non-null books emission from the parent by
 * hubId against the shelf's id set from BookShelvesManager, and copy the parent's state unchanged.
 * Paging, loading checks and refresh go straight to the parent. The instance registers itself as a
 * shelf listener when built, and a shelf modification starts fresh collectors so the filter runs
 * again against current membership.
 */
package ru.calvovel.android.ralvifen.repository.mybooks

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import ru.calvovel.android.shelves.BookShelvesManager
import ru.calvovel.android.shelves.ShelfEventsListener
import ru.calvovel.android.ralvifen.models.Loading
import ru.calvovel.android.ralvifen.models.State
import ru.calvovel.android.ralvifen.repository.BookFlowRepository
import ru.calvovel.android.bookinfo.foundation.domain.BookRepository
import ru.calvovel.android.ralvifen.repository.ObservableBookRepository
import ru.calvovel.android.core.models.book.domain.MyBookInfo
import ru.calvovel.android.ralvifen.BookRepositoryProvider
import ru.calvovel.android.core.models.BookShelf

class ShelfRepository(
    val myBooks: MyBooksRepository,
    val shelfId: Long
) : BookFlowRepository<MyBookInfo>, ShelfEventsListener {

    /**
     * Stays null until the parent emits a non-null list; later null emissions are skipped, so the
     * last filtered list is kept.
     */
    private val mutableBooks = MutableStateFlow<List<MyBookInfo>?>(null)
    override val books: StateFlow<List<MyBookInfo>?> = mutableBooks
    /**
     * Starts as Loading, then takes every state value the parent emits.
     */
    private val mutableState = MutableStateFlow<State>(Loading)
    override val state: StateFlow<State> = mutableState

    /**
     * Filtering and state copying run on the Default dispatcher, off the thread that called the
     * constructor or the listener.
     */
    private val scope = CoroutineScope(Dispatchers.Default)

    /**
     * Only the collectors started by onShelfModified are kept here, so the next modification can
     * cancel them; the two started in init are not stored.
     */
    private var shelfBooksJob: Job? = null
    private var shelfStateJob: Job? = null

    init {
        // Registration happens in the constructor, so shelf events reach every instance from the
        // moment it is built.
        BookShelvesManager.addShelfEventsListener(this)

        scope.launch {
            // Example: the parent emits books with hubIds 1, 2 and 3 and the shelf holds ids 2 and
            // 5, so the shelf list becomes only the book with hubId 2.
            myBooks.books.collect { books ->
                books?.let {
                    // keep only the books that belong to this shelf
                    val bookIds = BookShelvesManager.getBookIdsForShelf(shelfId).toHashSet()
                    // Shelf ids are re-read on each emission, so membership is current as of that
                    // list.
                    mutableBooks.value = it.filter { book -> book.hubId in bookIds }
                }
            }
        }
        scope.launch {
            myBooks.state.collect {
                mutableState.value = it
            }
        }
    }

    fun getBookRepository(): BookRepository = myBooks.bookRepository

    override val observableBookRepository: ObservableBookRepository<MyBookInfo>
        get() = myBooks.observableBookRepository

    override fun loadMore() {
        myBooks.loadMore()
    }

    override fun hasMore(): Boolean = myBooks.hasMore()

    override fun isLoading(): Boolean = myBooks.isLoading()

    /**
     * Does nothing, and the parent's data is left as it is.
     */
    override suspend fun clear() {}

    override fun refreshBooks() {
        myBooks.refreshBooks()
    }

    /**
     * Runs for any modified shelf, not only shelfId, because the shelf argument is never compared.
     */
    override fun onShelfModified(shelf: BookShelf) {
        shelfBooksJob?.cancel()
        shelfBooksJob = scope.launch {
            myBooks.books.collect { books ->
                books?.let {
                    // This re-filters right away with the updated shelf membership instead of
                    // waiting for myBooks to emit again. StateFlow collection never completes, so
                    // each call replaces the collectors started by the previous call.
                    val bookIds = BookShelvesManager.getBookIdsForShelf(shelfId).toHashSet()
                    mutableBooks.value = it.filter { book -> book.hubId in bookIds }
                }
            }
        }
        shelfStateJob?.cancel()
        shelfStateJob = scope.launch {
            myBooks.state.collect {
                mutableState.value = it
            }
        }
    }

    /**
     * Adding or deleting a shelf, a shelf error or clearing all shelves leaves this list and state
     * unchanged.
     */
    override fun onShelfAdded(shelf: BookShelf) {

    }

    override fun onShelfDeleted(shelf: BookShelf) {

    }

    override fun onShelfError(shelfId: Long, errorCode: Int) {}

    override fun onShelvesCleared() {}
}

/**
 * The books of the user's shelf [shelfId], taken from the my-books list.
 */
fun BookRepositoryProvider.getShelfRepository(shelfId: Long): BookFlowRepository<MyBookInfo> =
    ShelfRepository(myBooks, shelfId)
