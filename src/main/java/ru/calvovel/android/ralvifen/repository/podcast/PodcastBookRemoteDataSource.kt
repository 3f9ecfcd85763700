/*
 * Pages through the books of one podcast by turning each callback-based catalog request into a
 * suspending call. A successful page resumes with Right and may lower totalCount when it shows the
 * list has ended. Errors resume with Left through ErrorResumer. hasMore compares a loaded size
 * with totalCount, and clear resets it before a fresh load.
 */
package ru.calvovel.android.ralvifen.repository.podcast

import kotlinx.coroutines.suspendCancellableCoroutine

import ru.calvovel.android.ralvifen.datasource.BookDataSourceFailure
import ru.calvovel.android.ralvifen.datasource.RemoteBookDataSource
import ru.calvovel.android.ralvifen.di.DependencyStorage
import ru.calvovel.android.commons.extensions.safeResume
import ru.calvovel.android.core.helpers.BooksRequestSortOrder
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.network.catalit.LTCatalitClient
import ru.calvovel.android.network.response.BooksResponse

class PodcastBookRemoteDataSource(
    @JvmField val podcastId: Long,
    @JvmField val sortOrder: BooksRequestSortOrder
) : RemoteBookDataSource<BooksResponse> {
    /**
     * Integer.MAX_VALUE means the end is not yet known, so hasMore stays true.
     */
    @JvmField
    var totalCount = Integer.MAX_VALUE

    override fun clear() {
        totalCount = Integer.MAX_VALUE
    }

    override suspend fun getBooks(
        offset: Int,
        count: Int
    ): Either<BookDataSourceFailure, BooksResponse> =
        suspendCancellableCoroutine { continuation ->
            LTCatalitClient.getInstance().requestPodcastBooks(
                podcastId,
                offset,
                count,
                sortOrder,
                DependencyStorage.currencyManager.currency,
                {
                    val response = it as BooksResponse
                    // A short page means the end of the list: remember the total count
                    if (response.books.size < response.requestedBooksCount || response.requestedBooksCount == 0) {
                        // Banned items count toward the page. With 20 requested, 15 books and 5
                        // banned keeps paging, but 15 books and 2 banned sets totalCount to offset
                        // + 15.
                        if (response.books.size + response.bannedCount < response.requestedBooksCount) {
                            totalCount = offset + response.books.size
                        }
                    }
                    continuation.safeResume(Either.Right(response))
                },
                ErrorResumer(continuation)
            )
        }

    override fun hasMore(size: Int) = size < totalCount
}
