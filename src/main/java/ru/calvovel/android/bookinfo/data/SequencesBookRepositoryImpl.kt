/*
 * Loads the sequence books related to a given book by bridging a callback-based network client
 * into a suspending call. On success the response is cast to BooksResponse, converted to
 * DetailedCardBookInfo models and sorted with SequenceComparator keyed on the requested book's id.
 * On failure the code and message are logged and the call returns an empty list instead of
 * throwing.
 */
package ru.calvovel.android.bookinfo.data

import java.util.Locale

import kotlinx.coroutines.suspendCancellableCoroutine

import ru.calvovel.android.bookinfo.BookConverter
import ru.calvovel.android.bookinfo.domain.repository.SequencesBookRepository
import ru.calvovel.android.commons.extensions.safeResume
import ru.calvovel.android.core.models.book.DetailedCardBookInfo
import ru.calvovel.android.logger.Logger
import ru.calvovel.android.network.base.models.toBooks
import ru.calvovel.android.network.catalit.LTCatalitClient
import ru.calvovel.android.network.response.BooksResponse

internal class SequencesBookRepositoryImpl(
    private val catalitClient: LTCatalitClient,
    private val logger: Logger,
    private val bookConverter: BookConverter
) : SequencesBookRepository {
    override suspend fun getSequencesBook(bookId: Long): List<DetailedCardBookInfo> =
        suspendCancellableCoroutine { continuation ->
            catalitClient.downloadSequenceBooks(
                bookId,
                0,
                BOOKS_TO_DOWNLOAD,
                -1,
                { books ->
                    val sequenceBooks =
                        (books as BooksResponse).books
                            .toBooks()
                            .map {
                                // Only the book is passed; the other five converter arguments are
                                // null or false.
                                bookConverter.bookToDetailedCardBookInfo(
                                    it,
                                    null,
                                    null,
                                    false,
                                    null,
                                    null
                                )
                            }.sortedWith(SequenceComparator(SequenceIdKey(bookId)))
                    continuation.safeResume(sequenceBooks)
                },
                { code, message ->
                    logger.e(
                        String.format(
                            Locale.getDefault(),
                            "Error to get sequences for upsale! code: %s, message: %s",
                            code,
                            message
                        )
                    )
                    // Errors resolve to an empty list, so callers cannot tell a failed request
                    // from a book with no sequence books.
                    continuation.safeResume(emptyList())
                }
            )
        }

    companion object {
        /**
         * At most this many sequence books come back from one call; no further pages are
         * requested.
         */
        const val BOOKS_TO_DOWNLOAD = 100
    }
}
