package ru.calvovel.android.ralvifen.repository.mybooks

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import ru.calvovel.android.core.models.book.domain.BookInfoDomain
import ru.calvovel.android.core.models.book.domain.MyBookInfo
import ru.calvovel.android.core.models.book.domain.MyBookMainInfo
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.mybooks.data.BookDataSourceFailure
import ru.calvovel.android.ralvifen.models.State
import ru.calvovel.android.ralvifen.repository.BookFlowRepository
import ru.calvovel.android.ralvifen.repository.ObservableBookRepository

/**
 * A my-books repository seen by the list screens written against BookMainInfo: every call goes to
 * source, every emitted MyBookInfo is wrapped in a MyBookMainInfo (unwrap with myBookInfo).
 */
class MyBookMainInfoRepository(private val source: BookFlowRepository<MyBookInfo>) :
    BookFlowRepository<MyBookMainInfo> {

    private val scope = CoroutineScope(Dispatchers.IO)

    override val books: StateFlow<List<MyBookMainInfo>?> = source.books
        .map { it?.map(::MyBookMainInfo) }
        .stateIn(scope, SharingStarted.WhileSubscribed(), source.books.value?.map(::MyBookMainInfo))

    override val state: StateFlow<State>
        get() = source.state

    override suspend fun clear() = source.clear()

    override fun hasMore(): Boolean = source.hasMore()

    override fun isLoading(): Boolean = source.isLoading()

    override fun loadMore() = source.loadMore()

    override fun refreshBooks() = source.refreshBooks()

    override val observableBookRepository: ObservableBookRepository<MyBookMainInfo> =
        object : ObservableBookRepository<MyBookMainInfo> {
            private val repo get() = source.observableBookRepository

            override suspend fun getAllBooks(refresh: Boolean): Either<BookDataSourceFailure, List<MyBookMainInfo>> =
                repo.getAllBooks(refresh).map { it.map(::MyBookMainInfo) }

            override suspend fun getBooks(start: Int, count: Int, refresh: Boolean): Either<BookDataSourceFailure, List<MyBookMainInfo>> =
                repo.getBooks(start, count, refresh).map { it.map(::MyBookMainInfo) }

            override suspend fun getBooksFromNetwork(start: Int, count: Int): Either<BookDataSourceFailure, List<BookInfoDomain>> =
                repo.getBooksFromNetwork(start, count)

            override suspend fun getBooksFromCache(start: Int, count: Int): Either<BookDataSourceFailure, List<MyBookMainInfo>> =
                repo.getBooksFromCache(start, count).map { it.map(::MyBookMainInfo) }

            override suspend fun clear() = repo.clear()

            override suspend fun getBook(bookId: Long): MyBookMainInfo? = repo.getBook(bookId)?.let(::MyBookMainInfo)
        }
}
