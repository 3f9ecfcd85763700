package ru.calvovel.android.ralvifen.repository.mybooks

import common.coroutines.helpers.AppConfigurationHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import ru.calvovel.android.ralvifen.models.Idle
import ru.calvovel.android.ralvifen.models.MyBook
import ru.calvovel.android.ralvifen.models.State
import ru.calvovel.android.ralvifen.repository.BookFlowRepository
import ru.calvovel.android.ralvifen.repository.BookRepository
import ru.calvovel.android.core.models.BookMainInfo

/**
 * View over myBooks that drops audio books; paging, loading and refresh state all come from
 * myBooks.
 */
class MyEBooksRepository(val myBooks: MyBooksRepository) : BookFlowRepository {
    private val mutableBooks = MutableStateFlow<List<BookMainInfo>?>(null)
    override val books: StateFlow<List<BookMainInfo>?> = mutableBooks

    private val mutableState = MutableStateFlow<State>(Idle)
    override val state: StateFlow<State> = mutableState

    private val scope = AppConfigurationHelper.getScope(null, 1, null, Dispatchers.Default)

    init {
        scope.launch {
            // Every element is cast to MyBook, so an upstream item of another type throws a
            // ClassCastException inside this collector.
            myBooks.books.collect { books ->
                mutableBooks.value = books?.filter { !(it as MyBook).isAnyAudio() }
            }
        }

        scope.launch {
            // The state is mirrored as is, so it can report loaded even when the filter leaves no
            // books.
            myBooks.state.collect { state ->
                mutableState.value = state
            }
        }
    }

    /**
     * Does nothing, because this class holds only a filtered copy and myBooks owns the data.
     */
    override suspend fun clear() {}

    override fun getBookRepository(): BookRepository = myBooks.getBookRepository()

    override fun hasMore() = myBooks.hasMore()

    override fun isLoading() = myBooks.isLoading()

    override fun loadMore() {
        myBooks.loadMore()
    }

    override fun refreshBooks() {
        myBooks.refreshBooks()
    }

}
