/*
 * Presents a MyBooksRepository as a BookFlowRepository. The init block mirrors its books and state
 * into local StateFlows. Paging, loading checks and refreshes are forwarded to it unchanged. Until
 * the first upstream emission, books reads null and state reads Idle.
 */
package ru.calvovel.android.ralvifen.repository.mybooks

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import ru.calvovel.android.ralvifen.models.Idle
import ru.calvovel.android.ralvifen.models.State
import ru.calvovel.android.ralvifen.repository.BookFlowRepository
import ru.calvovel.android.ralvifen.repository.ObservableBookRepository
import ru.calvovel.android.core.models.book.domain.MyBookInfo

class MyBooksNoArchiveRepository(
    val myBooks: MyBooksRepository
) : BookFlowRepository<MyBookInfo> {

    /**
     * Written only by the books collector in init.
     */
    private val mutableBooks: MutableStateFlow<List<MyBookInfo>?> = MutableStateFlow(null)
    override val books: StateFlow<List<MyBookInfo>?> = mutableBooks

    private val mutableState: MutableStateFlow<State> = MutableStateFlow(Idle)
    override val state: StateFlow<State> = mutableState

    /**
     * SupervisorJob keeps a failure in one collector from cancelling the other.
     */
    private val scope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

    init {
        scope.launch {
            myBooks.books.collect {
                mutableBooks.value = it
            }
        }

        // A separate launch is needed because collect suspends until its flow completes, so a
        // second collect after it would not start.
        scope.launch {
            myBooks.state.collect {
                mutableState.emit(it)
            }
        }
    }

    override val observableBookRepository: ObservableBookRepository<MyBookInfo>
        get() = myBooks.observableBookRepository

    override suspend fun clear() {
        //Not implemented
    }

    override fun hasMore(): Boolean {
        return myBooks.hasMore()
    }

    override fun isLoading(): Boolean {
        return myBooks.isLoading()
    }

    /**
     * Results reach books and state only through the collectors started in init.
     */
    override fun loadMore() {
        myBooks.loadMore()
    }

    override fun refreshBooks() {
        myBooks.refreshBooks()
    }
}
