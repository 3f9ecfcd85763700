/*
 * Exposes only the audio books of a shared MyBooksRepository as its own list. Two coroutines start
 * at construction: one copies myBooks' book flow into a local StateFlow, filtered by isAnyAudio,
 * and the other mirrors its state. Loading, paging and refresh calls go to myBooks unchanged, so
 * hasMore and loadMore work on the full list, not the filtered one.
 */
package ru.calvovel.android.ralvifen.repository.mybooks

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

import ru.calvovel.android.ralvifen.models.Idle
import ru.calvovel.android.ralvifen.models.State
import ru.calvovel.android.ralvifen.repository.BookFlowRepository
import ru.calvovel.android.ralvifen.repository.ObservableBookRepository
import ru.calvovel.android.core.models.book.domain.MyBookInfo

class MyAudioBooksRepository(
    val myBooks: MyBooksRepository
) : BookFlowRepository<MyBookInfo> {

    /**
     * Stays null until myBooks emits. A null list from myBooks stays null rather than becoming
     * empty.
     */
    private val mutableBooks = MutableStateFlow<List<MyBookInfo>?>(null)
    override val books: StateFlow<List<MyBookInfo>?> = mutableBooks
    private val mutableState = MutableStateFlow<State>(Idle)
    override val state: StateFlow<State> = mutableState
    /**
     * SupervisorJob keeps a failure in one collector from cancelling the other.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

    override val observableBookRepository: ObservableBookRepository<MyBookInfo>
        get() = myBooks.observableBookRepository

    init {
        scope.launch {
            myBooks.books.collect {
                mutableBooks.value = it?.filter { book ->
                    book.isAnyAudio
                }
            }
        }
        scope.launch {
            myBooks.state.collect {
                mutableState.value = it
            }
        }
    }

    override fun isLoading(): Boolean = myBooks.isLoading()

    override fun hasMore(): Boolean = myBooks.hasMore()

    override fun loadMore() = myBooks.loadMore()

    override fun refreshBooks() = myBooks.refreshBooks()

    /**
     * Does nothing, so both mirrored flows keep following myBooks.
     */
    override suspend fun clear() {}
}
