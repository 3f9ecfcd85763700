/*
 * Holds a paged list of books and a load state as two StateFlows, filled from a
 * NotifiableBooksRepository. On construction it registers as that repository's observer and loads
 * the first portion. loadBooks calls getBooks on the IO scope. It either replaces the list (start
 * 0) or appends to it, then moves the state from Loading or Refreshing to Idle or
 * BooksRetrieveError. The observer callbacks edit the same list flow. refreshBooks, clear and
 * onClear cancel the scope's running loads before acting.
 */
package ru.calvovel.android.ralvifen.repository

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import ru.calvovel.android.ralvifen.models.BooksRetrieveError
import ru.calvovel.android.ralvifen.models.CacheCleared
import ru.calvovel.android.ralvifen.models.Idle
import ru.calvovel.android.ralvifen.models.Loading
import ru.calvovel.android.ralvifen.models.Refreshing
import ru.calvovel.android.ralvifen.models.State
import ru.calvovel.android.core.models.book.domain.BookInfoDomain
import ru.calvovel.android.core.utils.Either

open class FlowableBooksRepository<T : BookInfoDomain>(val repository: NotifiableBooksRepository<T>) :
    BookRepositoryObserver<T>, BookFlowRepository<T> {
    companion object {
        /**
         * Default page size: the initial load and every loadMore request this many books.
         */
        const val BOOK_PORTION = 20
    }

    /**
     * Set by error code -100 and reset by any successful load; hasMore returns its negation.
     */
    var sizeLimitReached = false

    /**
     * The SupervisorJob keeps one failed load from cancelling the scope, so later loads and
     * updates can still launch.
     */
    var bgScope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    val booksMutable: MutableStateFlow<List<T>> = MutableStateFlow(mutableListOf())
    override val books = booksMutable
    val stateMutable: MutableStateFlow<State> = MutableStateFlow(Idle)
    override val state = stateMutable

    /**
     * Must stay below the property declarations: loadBooks uses bgScope and both flows, and a
     * subclass override of loadBooks also runs from here.
     */
    init {
        repository.addObserver(this)
        loadBooks(0)
    }

    override suspend fun clear() {
        bgScope.coroutineContext.cancelChildren()
        bgScope.launch {
            repository.clear()
        }
    }

    override val observableBookRepository: ObservableBookRepository<T>
        get() = repository

    override fun hasMore(): Boolean {
        return !sizeLimitReached
    }

    override fun isLoading(): Boolean {
        // Refreshing counts as loading too, so loadMore is ignored during a refresh.
        return state.value == Loading || state.value == Refreshing
    }

    open fun loadBooks(start: Int, count: Int = BOOK_PORTION, refresh: Boolean = false) {
        // A second plain load is dropped while one is running, but a refresh always proceeds.
        if (isLoading() && !refresh) {
            return
        } else {
            stateMutable.value = if (refresh) Refreshing else Loading
        }
        bgScope.launch {
            when (val result = repository.getBooks(start, count, refresh)) {
                is Either.Right -> {
                    // A load cancelled by refreshBooks or onClear is discarded here instead of
                    // overwriting the list.
                    if (coroutineContext.isActive) {
                        sizeLimitReached = false
                        // Example: the list holds 20 books and loadMore asks from 20; a result of
                        // 20 is appended, giving 40.
                        booksMutable.value = if (start == 0) {
                            result.value
                        } else {
                            booksMutable.value + result.value
                        }
                        stateMutable.value = Idle
                    }
                }
                is Either.Left -> {
                    // Code -100 is not shown as an error; it stops further paging instead.
                    if (result.value.code == -100) {
                        sizeLimitReached = true
                        stateMutable.value = Idle
                    } else {
                        stateMutable.value = BooksRetrieveError(
                            result.value.code,
                            result.value.message
                        )
                    }
                }
            }
        }
    }

    override fun loadMore() {
        // The next page starts at the current list size.
        loadBooks(booksMutable.value.size, BOOK_PORTION, false)
    }

    override fun onBookAdded(position: Int, book: T) {
        // Works on a copy so the StateFlow gets a new list and emits; position must lie within
        // 0..size or add throws.
        books.value.toMutableList().let {
            it.add(position, book)
            booksMutable.value = it
        }
    }

    override fun onBookChanged(book: T) {
        bgScope.launch {
            // update retries atomically if the list changes concurrently; only the first book with
            // a matching hubId is replaced, and a book not in the list leaves it unchanged.
            booksMutable.update { list ->
                val index = list.indexOfFirst { it.hubId == book.hubId }
                if (index != -1 && isActive) {
                    list.toMutableList().also { it[index] = book }
                } else {
                    list
                }
            }
        }
    }

    override fun onClear() {
        // Cancels running loads first, so none can refill the list after it is emptied.
        bgScope.coroutineContext.cancelChildren()
        booksMutable.value = mutableListOf()
        stateMutable.value = CacheCleared
    }

    override fun refreshBooks() {
        // Cancelling first makes the old load discard its result; refresh = true then skips the
        // isLoading guard.
        bgScope.coroutineContext.cancelChildren()
        loadBooks(0, BOOK_PORTION, true)
    }
}
