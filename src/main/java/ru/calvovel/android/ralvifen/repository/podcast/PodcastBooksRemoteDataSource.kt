/*
 * Wraps the catalog client's callback-based podcast book paging in a suspend call through a
 * cancellable coroutine. Each successful page may fix `totalBooks`, which `hasMore` checks against
 * the caller's loaded count. `clear` resets that limit so paging can start over. Failures resume
 * the same continuation with an `Error`.
 */
package ru.calvovel.android.ralvifen.repository.podcast

import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine
import ru.calvovel.android.ralvifen.datasource.Error
import ru.calvovel.android.ralvifen.datasource.RemoteBookDataSource
import ru.calvovel.android.ralvifen.datasource.Response
import ru.calvovel.android.ralvifen.datasource.Result
import ru.calvovel.android.ralvifen.di.DependencyStorage
import ru.calvovel.android.commons.extensions.safeResume
import ru.calvovel.android.core.helpers.BooksRequestSortOrder
import ru.calvovel.android.network.catalit.LTCatalitClient
import ru.calvovel.android.network.response.BooksResponse

internal class PodcastBooksRemoteDataSource(
    private val podcastId: Long,
    private val sortOrder: BooksRequestSortOrder
) : RemoteBookDataSource<BooksResponse> {

    /**
     * Int.MAX_VALUE means the total is not yet known, so `hasMore` stays true until a short page
     * sets it.
     */
    private var totalBooks: Int = Int.MAX_VALUE

    override suspend fun getBooks(offset: Int, count: Int): Response<BooksResponse> =
        suspendCancellableCoroutine { cont ->
            LTCatalitClient.getInstance().requestPodcastBooks(
                podcastId,
                offset,
                count,
                sortOrder,
                DependencyStorage.currencyManager.currency, { response ->
                    val podcastBooks = response.books
                    // A page shorter than requested (even counting banned books) marks the end of the list
                    if (podcastBooks.size < response.requestedBooksCount
                        || response.requestedBooksCount == 0
                    ) {
                        if (response.books.size + response.bannedCount < response.requestedBooksCount) {
                            // Example: offset 40, count 20, 12 books and 3 banned gives 15 < 20,
                            // so totalBooks becomes 52.
                            totalBooks = offset + podcastBooks.size
                        }
                    }
                    // The response is resumed on every successful callback, whether or not the
                    // total changed.
                    cont.safeResume(Result(response))
                },
                PodcastBooksErrorHandler(cont)
            )
        }

    override fun hasMore(size: Int): Boolean {
        // `size` is the number already loaded; with totalBooks 52, hasMore(52) is false.
        return size < totalBooks
    }

    override fun clear() {
        totalBooks = Int.MAX_VALUE
    }

    private class PodcastBooksErrorHandler(
        private val cont: CancellableContinuation<Response<BooksResponse>>
    ) : LTCatalitClient.ErrorHandler {
        override fun handleError(errorCode: Int, errorMessage: String) {
            // The error code and message reach the caller as an `Error` response instead of an
            // exception.
            cont.safeResume(Error(errorCode, errorMessage))
        }

    }
}
