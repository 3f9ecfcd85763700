package ru.calvovel.android.ralvifen.datasource

import kotlinx.coroutines.suspendCancellableCoroutine
import ru.calvovel.android.commons.extensions.safeResume
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.network.catalit.LTCatalitClient
import ru.calvovel.android.network.response.BooksResponse

/**
 * Remote data source implementation for [BooksResponse].
 * @param downloader a function which does the actual booklist download, and call the internal handlers once it's ready.
 */
class NetworkBookDataSource(private val downloader: (startWith: Int, limit: Int, successHandler: LTCatalitClient.SuccessHandlerData<BooksResponse>, errorHandler: LTCatalitClient.ErrorHandler) -> Unit) : RemoteBookDataSource<BooksResponse> {
    /**
     * Unknown total until a short page arrives, so hasMore stays true until then.
     */
    private var totalCount = Int.MAX_VALUE

    /**
     * Resets the known total so pagination starts over.
     */
    override fun clear() {
        totalCount = Int.MAX_VALUE
    }

    override suspend fun getBooks(
        startWith: Int,
        limit: Int
    ): Either<BookDataSourceFailure, BooksResponse> = suspendCancellableCoroutine { continuation ->
        downloader(
            startWith,
            limit,
            LTCatalitClient.SuccessHandlerData { booksResponse ->
                continuation.safeResume(handleSuccess(startWith, booksResponse))
            },
            ErrorCallback(continuation)
        )
    }

    override fun hasMore(size: Int): Boolean {
        return size < totalCount
    }

    private fun handleSuccess(startWith: Int, resp: BooksResponse): Either<BookDataSourceFailure, BooksResponse> {
        // A short page or a request for zero books may mark the end of the list.
        if (resp.books.size < resp.requestedBooksCount ||
            resp.requestedBooksCount == 0) {
            //fewer books than requested: remember the loaded count to turn off pagination
            val responseCount = resp.books.size + resp.bannedCount
            // Banned books count as delivered, so 8 books plus 2 banned for 10 requested still
            // allows more; 8 plus 1 sets the total to startWith + 8, e.g. 20 + 8 = 28.
            if (responseCount < resp.requestedBooksCount) {
                totalCount = startWith + resp.books.size
            }
        }
        return Either.Right(resp)
    }
}
