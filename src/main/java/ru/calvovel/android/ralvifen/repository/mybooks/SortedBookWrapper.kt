/*
 * Republishes another book repository's list and load state through its own state flows, copying
 * each emitted list as it is. Two coroutines on the default dispatcher do the copying for as long
 * as the scope lives. Clearing, paging, refresh and the observable repository are forwarded to the
 * wrapped repository.
 */
package ru.calvovel.android.ralvifen.repository.mybooks

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import ru.calvovel.android.ralvifen.models.Idle
import ru.calvovel.android.ralvifen.models.Loading
import ru.calvovel.android.ralvifen.models.State
import ru.calvovel.android.ralvifen.repository.BookFlowRepository
import ru.calvovel.android.ralvifen.repository.ObservableBookRepository
import ru.calvovel.android.core.models.book.domain.BookInfoDomain

class SortedBookWrapper<T : BookInfoDomain>(
    val repository: BookFlowRepository<T>
) : BookFlowRepository<T> {

    private val scope = CoroutineScope(Dispatchers.Default)
    private val mutableBooks = MutableStateFlow<List<T>?>(null)
    private val mutableState = MutableStateFlow<State>(Idle)

    init {
        scope.coroutineContext.cancelChildren()
        // Until the first collection runs, readers see an empty list and Loading. A StateFlow
        // hands its current value to each new collector, so both are replaced by the source's
        // current values right after the coroutines start, which can bring back a null list.
        mutableBooks.value = emptyList()
        mutableState.value = Loading
        scope.launch {
            repository.books.collect {
                mutableBooks.value = it
            }
        }

        scope.launch {
            repository.state.collect {
                mutableState.value = it
            }
        }
    }

    override val books: StateFlow<List<T>?>
        get() = mutableBooks
    override val state: StateFlow<State>
        get() = mutableState

    /**
     * Unlike the filtered view, clearing reaches the wrapped repository.
     */
    override suspend fun clear() {
        repository.clear()
    }

    override fun hasMore(): Boolean {
        return repository.hasMore()
    }

    override fun isLoading(): Boolean {
        return repository.isLoading()
    }

    override fun loadMore() {
        return repository.loadMore()
    }

    override fun refreshBooks() {
        repository.refreshBooks()
    }

    override val observableBookRepository: ObservableBookRepository<T>
        get() = repository.observableBookRepository

}
