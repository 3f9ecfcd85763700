/*
 * Posts each given quote for one art to the server through the repository, one after another, and
 * returns only those the server accepted, each copied with syncedWithServer set to true. A failed
 * post is logged with its error message and dropped, so the result keeps the input order but may
 * be shorter. An empty input gives an empty list.
 */
package ru.calvovel.android.bookquote.domain

import ru.calvovel.android.bookquote.domain.models.BookQuoteDomain
import ru.calvovel.android.logger.Logger
import ru.calvovel.android.network.foundation.utils.getErrorMessage

class PostBookQuotesAndReturnThemUseCase(
    private val quoteRepository: BookQuoteRepository,
    private val logger: Logger
) {
    suspend operator fun invoke(
        artId: Long,
        quotesToAdd: List<BookQuoteDomain>
    ): List<BookQuoteDomain> {
        return buildList {
            quotesToAdd.forEach { quoteToAdd ->
                quoteRepository
                    .postQuoteForArt(artId, quoteToAdd)
                    .fold(
                        ifRight = {
                            logger.d(
                                "SYNC_QUOTES_WORKER_TAG",
                                "Post quote: ${quoteToAdd.id} on server success"
                            )
                            quoteToAdd.copy(syncedWithServer = true)
                        },
                        ifLeft = {
                            logger.d(
                                "SYNC_QUOTES_WORKER_TAG",
                                "Post quote: ${quoteToAdd.id} on server ended with error: ${it.getErrorMessage()}"
                            )
                            null
                        }
                    )?.let {
                        // Only a successful post reaches here, because a failed one makes fold
                        // return null and is skipped.
                        add(it)
                    }
            }
        }
    }
}
