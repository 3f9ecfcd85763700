/*
 * Republishes another BookFlowRepository's book list, keeping only entries whose
 * completeStatusWithSyncState equals 1, and mirrors its state unchanged. Two coroutines started at
 * construction on Dispatchers.Default copy each upstream emission into local StateFlows, so
 * consumers see null and Idle until those first copies land. Paging, loading and refresh calls go
 * straight to the wrapped repository.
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

class MyBooksListenedRepository(val myBooks: BookFlowRepository<MyBookInfo>) : BookFlowRepository<MyBookInfo> {
    private val mutableBooks = MutableStateFlow<List<MyBookInfo>?>(null)
    override val books: StateFlow<List<MyBookInfo>?> = mutableBooks

    private val mutableState = MutableStateFlow<State>(Idle)
    override val state: StateFlow<State> = mutableState

    private val scope = CoroutineScope(Dispatchers.Default)

    init {
        scope.launch {
            // A null upstream list stays null; otherwise a filtered list is built, e.g. statuses
            // [1, 0, 1] keep two books.
            myBooks.books.collect { books ->
                mutableBooks.value = books?.filter { it.completeStatusWithSyncState == 1 }
            }
        }

        scope.launch {
            myBooks.state.collect { state ->
                mutableState.value = state
            }
        }
    }

    /**
     * Clearing does nothing, so the mirrored flows keep their last values until upstream emits
     * again.
     */
    override suspend fun clear() {}

    override val observableBookRepository: ObservableBookRepository<MyBookInfo>
        get() = myBooks.observableBookRepository

    /**
     * Paging is the upstream's, so more pages may exist even if none contain matching books.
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
