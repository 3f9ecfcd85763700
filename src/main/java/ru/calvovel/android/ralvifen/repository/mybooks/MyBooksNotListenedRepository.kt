/*
 * Exposes a filtered view of another book repository. Two coroutines on the default dispatcher
 * copy the source's book list and load state into local state flows, keeping only books with a
 * complete status of 0. Paging, refresh and the observable repository are forwarded straight to
 * the source.
 */
package ru.calvovel.android.ralvifen.repository.mybooks

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import ru.calvovel.android.ralvifen.models.Idle
import ru.calvovel.android.ralvifen.models.State
import ru.calvovel.android.ralvifen.repository.BookFlowRepository
import ru.calvovel.android.ralvifen.repository.ObservableBookRepository
import ru.calvovel.android.core.models.book.domain.MyBookInfo

class MyBooksNotListenedRepository(val myBooks: BookFlowRepository<MyBookInfo>) : BookFlowRepository<MyBookInfo> {

    private val scope = CoroutineScope(Dispatchers.Default)
    /**
     * Starts as null so collectors can tell that no list has arrived yet; a null list from the
     * source stays null because the filter is applied through a safe call.
     */
    private val mutableBooks = MutableStateFlow<List<MyBookInfo>?>(null)
    private val mutableState = MutableStateFlow<State>(Idle)

    init {
        scope.launch {
            myBooks.books.collect { books ->
                // Keep only the books whose complete status is 0
                mutableBooks.value = books?.filter { it.completeStatusWithSyncState == 0 }
            }
        }

        // The state is copied unchanged, so it can report a finished load even when the filter
        // leaves the list empty.
        scope.launch {
            myBooks.state.collect {
                mutableState.value = it
            }
        }
    }

    override val books: StateFlow<List<MyBookInfo>?>
        get() = mutableBooks

    override val state: StateFlow<State>
        get() = mutableState

    override suspend fun clear() {
        // Do nothing as the repository is built on top of another
    }

    /**
     * Paging checks ask the source, so hasMore can be true while every loaded book has been
     * filtered out.
     */
    override fun hasMore(): Boolean {
        return myBooks.hasMore()
    }

    override fun isLoading(): Boolean {
        return myBooks.isLoading()
    }

    override fun loadMore() {
        return myBooks.loadMore()
    }

    override fun refreshBooks() {
        myBooks.refreshBooks()
    }

    override val observableBookRepository: ObservableBookRepository<MyBookInfo>
        get() = myBooks.observableBookRepository

}
