/*
 * Gives a per-sequence view of the user's books by filtering MyBooksRepository's list to books
 * whose sequences include sequenceId, and mirrors its loading state. Two coroutines started at
 * construction collect the underlying flows on Dispatchers.Default. Paging, refresh and the book
 * repository are passed to myBooks, so each new list it emits is filtered again here.
 */
package ru.calvovel.android.ralvifen.repository.mybooks

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import ru.calvovel.android.ralvifen.models.Idle
import ru.calvovel.android.ralvifen.models.State
import ru.calvovel.android.ralvifen.repository.BookFlowRepository
import ru.calvovel.android.ralvifen.repository.BookRepository
import ru.calvovel.android.core.models.BookMainInfo

class MySequenceBooksRepository(val sequenceId: Long, val myBooks: MyBooksRepository) :
    BookFlowRepository {
    /**
     * Null means no list has arrived yet, which differs from an empty list after filtering.
     */
    private val mutableBooks = MutableStateFlow<List<BookMainInfo>?>(null)
    override val books: StateFlow<List<BookMainInfo>?> = mutableBooks

    private val mutableState = MutableStateFlow<State>(Idle)
    override val state: StateFlow<State> = mutableState
    private val scope: CoroutineScope =
        CoroutineScope(Dispatchers.Default)

    init {
        // Keep only the user's books that belong to this sequence
        scope.launch {
            myBooks.books.collect {
                // A null list stays null; a book with sequence ids 3 and 7 is kept when sequenceId
                // is 7.
                mutableBooks.value = it?.filter {
                    it.book.sequences.map { sequence -> sequence.id }.contains(sequenceId)
                }
            }
        }

        scope.launch {
            myBooks.state.collect {
                mutableState.value = it
            }
        }
    }

    override suspend fun clear() {
    }

    override fun hasMore() = myBooks.hasMore()

    override fun isLoading() = myBooks.isLoading()

    override fun refreshBooks() {
        myBooks.refreshBooks()
    }

    override fun loadMore() {
        myBooks.loadMore()
    }

    override fun getBookRepository(): BookRepository {
        return myBooks.getBookRepository()
    }
}
