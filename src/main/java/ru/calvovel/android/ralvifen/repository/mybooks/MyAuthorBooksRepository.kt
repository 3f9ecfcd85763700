/*
 * Exposes only the books of one author, taken from a shared MyBooksRepository. Two coroutines
 * start at construction: one filters myBooks' book flow into a local StateFlow, and the other
 * mirrors its state. Loading, paging and refresh calls go to myBooks, so paging runs over all of
 * the user's books, not just this author's.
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
import ru.calvovel.android.ralvifen.repository.BookRepository
import ru.calvovel.android.core.models.BookMainInfo

class MyAuthorBooksRepository(
    val myBooks: MyBooksRepository,
    val catalitAuthorId: String,
) : BookFlowRepository {

    private val mutableBooks = MutableStateFlow<List<BookMainInfo>?>(null)
    override val books: StateFlow<List<BookMainInfo>?> = mutableBooks
    private val mutableState = MutableStateFlow<State>(Idle)
    override val state: StateFlow<State> = mutableState
    /**
     * SupervisorJob keeps a failure in one collector from cancelling the other.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

    override val bookRepository: BookRepository
        get() = myBooks.bookRepository

    init {
        scope.launch {
            myBooks.books.collect {
                // A book is kept when any of its authors has a catalitId equal to catalitAuthorId,
                // and a book with no authors is dropped. For example, authors with ids "7" and
                // "12" match catalitAuthorId "12".
                mutableBooks.value = it?.filter { book ->
                    book.book.authorList
                        .map { author -> author.catalitId }
                        .contains(catalitAuthorId)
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
     * Does nothing, so the filtered list keeps following myBooks.
     */
    override suspend fun clear() {}
}
