/*
 * Republishes MyBooksRepository's book list without audio books and mirrors its load state.
 * Collection starts in init on a Dispatchers.Default scope, so books stays null and state stays
 * Idle until the first upstream values are copied. Paging, loading and refresh calls pass through
 * to the wrapped repository.
 */
package ru.calvovel.android.ralvifen.repository.mybooks

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import ru.calvovel.android.ralvifen.models.Idle
import ru.calvovel.android.ralvifen.models.State
import ru.calvovel.android.ralvifen.repository.BookFlowRepository
import ru.calvovel.android.ralvifen.repository.ObservableBookRepository
import ru.calvovel.android.core.models.book.domain.MyBookInfo

class MyEBooksRepository(val myBooks: MyBooksRepository) : BookFlowRepository<MyBookInfo> {
    private val mutableBooks = MutableStateFlow<List<MyBookInfo>?>(null)
    override val books: StateFlow<List<MyBookInfo>?> = mutableBooks

    private val mutableState = MutableStateFlow<State>(Idle)
    override val state: StateFlow<State> = mutableState

    private val scope = CoroutineScope(Dispatchers.Default)

    init {
        scope.launch {
            // Only books that are not audio books are kept; a null upstream list stays null.
            myBooks.books.collect { books ->
                mutableBooks.value = books?.filter { !it.isAnyAudio }
            }
        }

        // State is copied as is, so it describes the upstream load of all books, not just the
        // e-books kept.
        scope.launch {
            myBooks.state.collect { state ->
                mutableState.value = state
            }
        }
    }

    /**
     * Clearing is a no-op here; the filtered list remains until the upstream list changes.
     */
    override suspend fun clear() {}

    override val observableBookRepository: ObservableBookRepository<MyBookInfo>
        get() = myBooks.observableBookRepository

    /**
     * This reflects upstream paging, so it can be true even when the next page adds no e-books.
     */
    override fun hasMore() = myBooks.hasMore()

    override fun isLoading() = myBooks.isLoading()

    override fun loadMore() {
        myBooks.loadMore()
    }

    override fun refreshBooks() {
        myBooks.refreshBooks()
    }

}
