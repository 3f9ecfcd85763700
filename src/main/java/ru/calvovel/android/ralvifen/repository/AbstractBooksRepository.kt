/*
 * Serves lists of books of type T from a local cache and a remote source, and re-publishes single
 * books to observers when reading progress or library state changes. Reads run on the IO
 * dispatcher, and network results are mapped to BookMainInfo through the converter. The init block
 * registers the instance with the shared read-progress and library managers. Their callbacks start
 * coroutines on a private scope, which reload the book from local storage and notify observers.
 * Clearing empties the cache on IO and then notifies observers on Main.
 */
package ru.calvovel.android.ralvifen.repository

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ru.calvovel.android.bookinfo.BookConverter
import ru.calvovel.android.ralvifen.datasource.BookDataSourceFailure
import ru.calvovel.android.ralvifen.datasource.LocalBookDataSource
import ru.calvovel.android.ralvifen.datasource.RemoteBookDataSource
import ru.calvovel.android.ralvifen.di.Delegate
import ru.calvovel.android.ralvifen.di.DependencyStorage
import ru.calvovel.android.ralvifen.di.LibraryManagerDelegate
import ru.calvovel.android.core.models.BookMainInfo
import ru.calvovel.android.core.models.book.BaseListBookInfo
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.network.base.models.toBook
import ru.calvovel.android.network.response.BooksResponse

abstract class AbstractBooksRepository<T : BaseListBookInfo>(
    val localSource: LocalBookDataSource<T>,
    private val remoteSource: RemoteBookDataSource<BooksResponse>,
    private val bookConverter: BookConverter
) : AbstractObservableBooksRepository<T>(), Delegate, LibraryManagerDelegate {

    companion object {
        const val PORTION = 50
        const val ERROR_SIZE_LIMIT_REACHED = -100
    }

    /**
     * SupervisorJob keeps one failed refresh coroutine from cancelling the scope, so later
     * callbacks can still launch.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    init {
        // Listen for read progress and library changes to refresh cached books
        val storage = DependencyStorage
        storage.readProgressManager.addDelegate(this)
        storage.libraryManager.addDelegate(this)
    }

    override suspend fun getAllBooks(refresh: Boolean): Either<BookDataSourceFailure, List<T>> {
        return withContext(Dispatchers.IO, AbstractBooksRepositoryGetAllBooksClosure2(this, refresh))
    }

    override suspend fun getBooks(
        start: Int,
        count: Int,
        refresh: Boolean
    ): Either<BookDataSourceFailure, List<T>> {
        return withContext(Dispatchers.IO, AbstractBooksRepositoryGetBooksClosure2(this, start, refresh, count))
    }

    override suspend fun getBooksFromCache(
        start: Int,
        count: Int
    ): Either<BookDataSourceFailure, List<T>> {
        return localSource.getBooks(start, count)
    }

    override suspend fun getBooksFromNetwork(
        start: Int,
        count: Int
    ): Either<BookDataSourceFailure, List<BookMainInfo>> {
        // A Left failure is returned unchanged. A Right result maps each DTO in order, so an empty
        // response yields an empty list rather than a failure.
        when (val either = remoteSource.getBooks(start, count)) {
            is Either.Left -> return either
            is Either.Right -> {
                val combined =
                    either.value.books.map { booksDto -> bookConverter.bookToBookMainInfo(booksDto.toBook()) }
                return Either.Right(combined)
            }
        }
    }

    override suspend fun getBook(bookId: Long): T? {
        return localSource.getBook(bookId)
    }

    override suspend fun clear() {
        withContext(Dispatchers.IO) {
            clearInternal()
            // notifyClear runs on Main only after the cache has been cleared, so observers never
            // see the clear before the data is gone.
            withContext(Dispatchers.Main) {
                notifyClear()
            }
        }
    }

    private suspend fun clearInternal() {
        localSource.clear()
    }

    override fun progressChanged(bookId: Long, progress: Int) {
        // Each callback starts its own coroutine on a multi-threaded dispatcher, so notifications
        // for rapid changes may arrive out of order. A book missing from the local cache yields
        // null and produces no notification.
        scope.launch {
            getBook(bookId)?.also { bookInfo -> notifyBookChanged(bookInfo) }
        }
    }

    override fun requestStatusDidChange(bookId: Long) {
        scope.launch {
            getBook(bookId)?.also { bookInfo -> notifyBookChanged(bookInfo) }
        }
    }

    override fun isFinishedChanged(bookId: Long, isRead: Int) {
        scope.launch {
            getBook(bookId)?.also { bookInfo -> notifyBookChanged(bookInfo) }
        }
    }

    /**
     * Error status changes trigger no reload or book-changed notification.
     */
    override fun errorRequestStatusDidChange(
        bookId: Long,
        errorCode: Int,
        errorMessage: String?
    ) {
    }
}
