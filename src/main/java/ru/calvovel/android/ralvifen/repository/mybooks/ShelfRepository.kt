package ru.calvovel.android.ralvifen.repository.mybooks

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import ru.calvovel.android.ralvifen.di.DependencyStorage
import ru.calvovel.android.ralvifen.di.ShelfEventsListener
import ru.calvovel.android.ralvifen.models.Loading
import ru.calvovel.android.ralvifen.models.MyBook
import ru.calvovel.android.ralvifen.models.State
import ru.calvovel.android.ralvifen.repository.BookFlowRepository
import ru.calvovel.android.ralvifen.repository.BookRepository
import ru.calvovel.android.core.models.BookMainInfo
import ru.calvovel.android.core.models.BookShelf

class ShelfRepository(
    val myBooks: MyBooksRepository,
    val shelfId: Long
) : BookFlowRepository, ShelfEventsListener {

    /**
     * Null means nothing loaded yet. Null lists from myBooks are skipped, so the last filtered
     * list stays visible.
     */
    private val mutableBooks = MutableStateFlow<List<BookMainInfo>?>(null)
    override val books: StateFlow<List<BookMainInfo>?> = mutableBooks
    private val mutableState = MutableStateFlow<State>(Loading)
    override val state: StateFlow<State> = mutableState

    /**
     * Filtering runs on the Default dispatcher, off the main thread.
     */
    private val scope = CoroutineScope(Dispatchers.Default)

    init {
        // The repository is registered at construction, so shelf events may arrive before the
        // first list does.
        DependencyStorage.bookShelfManager.addShelfEventsListener(this)

        scope.launch {
            myBooks.books.collect { books ->
                books?.let {
                    // keep only the books that belong to this shelf
                    val bookIds = DependencyStorage.bookShelfManager.getBookIdsForShelf(shelfId).toHashSet()
                    // The cast requires every item from myBooks to be a MyBook, or it throws
                    // ClassCastException. Shelf ids are re-read on each emission, so membership is
                    // current as of that list.
                    mutableBooks.value = it.filter { book -> (book as MyBook).hubId in bookIds }
                }
            }
        }
        scope.launch {
            myBooks.state.collect {
                mutableState.value = it
            }
        }
    }

    override fun getBookRepository(): BookRepository = myBooks.bookRepository

    override fun loadMore() {
        myBooks.loadMore()
    }

    override fun hasMore(): Boolean = myBooks.hasMore()

    override fun isLoading(): Boolean = myBooks.isLoading()

    /**
     * Books belong to myBooks, so there is nothing of its own to clear here.
     */
    override suspend fun clear() {}

    override fun refreshBooks() {
        myBooks.refreshBooks()
    }

    override fun onShelfModified(shelf: BookShelf) {
        scope.launch {
            myBooks.books.collect { books ->
                books?.let {
                    // This re-filters right away with the updated shelf membership instead of
                    // waiting for myBooks to emit again. StateFlow collection never completes, so
                    // each call starts collectors that run until the scope is cancelled.
                    val bookIds = DependencyStorage.bookShelfManager.getBookIdsForShelf(shelfId).toHashSet()
                    mutableBooks.value = it.filter { book -> (book as MyBook).hubId in bookIds }
                }
            }
        }
        scope.launch {
            myBooks.state.collect {
                mutableState.value = it
            }
        }
    }

    override fun onShelfAdded(shelf: BookShelf) {

    }

    override fun onShelfDeleted(shelf: BookShelf) {

    }

    override fun onShelfError(shelfId: Long, errorCode: Int) {}

    override fun onShelvesCleared() {}
}
