/*
 * Fetches the quotes of one art from the repository and turns its Either result into a nullable
 * list, logging the error message when the fetch fails.
 */
package ru.calvovel.android.bookquote.domain

import ru.calvovel.android.bookquote.domain.models.BookQuoteDomain
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.core.utils.rightOrNull
import ru.calvovel.android.logger.Logger
import ru.calvovel.android.network.foundation.utils.getErrorMessage

class RequestBookQuotesUseCase(
    private val quoteRepository: BookQuoteRepository,
    private val logger: Logger
) {
    suspend operator fun invoke(artId: Long): List<BookQuoteDomain>? {
        val response = quoteRepository.requestQuotesForArt(artId)
        return if (response is Either.Left) {
            logger.d(
                "SYNC_QUOTES_WORKER_TAG",
                "Failed with fetch quotes for book: $artId. Error is ${response.value.getErrorMessage()}"
            )
            // Null marks a failed fetch, so callers can tell it apart from a successful result.
            null
        } else {
            response.rightOrNull()
        }
    }

}
