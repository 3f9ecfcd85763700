/*
 * Sends a server delete for each given quote of one art in turn. It returns only the quotes the
 * server accepted, each copied with isMarkedToBeDeleted set to true, while failures are logged and
 * left out.
 */
package ru.calvovel.android.bookquote.domain

import ru.calvovel.android.bookquote.domain.models.BookQuoteDomain
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.logger.Logger
import ru.calvovel.android.network.foundation.utils.getErrorMessage

class DeleteBookQuotesAndReturnThemUseCase(private val quoteRepository: BookQuoteRepository,
                                           private val logger: Logger) {
    suspend operator fun invoke(artId: Long, quotesToDelete: List<BookQuoteDomain>): List<BookQuoteDomain> {

        val quotesThatDeleteOnServerSuccessList = mutableListOf<BookQuoteDomain>()

        // делаем последовательно.
        quotesToDelete.forEach {
            // Each call is awaited before the next starts. For example, with three quotes where
            // the second fails, the result holds the first and third.
            when (val result = quoteRepository.deleteQuote(artId, it.id)) {
                is Either.Left -> {
                    logger.d("SYNC_QUOTES_WORKER_TAG", "Delete quote: ${it.id} on server ended with error: ${result.value.getErrorMessage()}")
                }
                is Either.Right -> {
                    logger.d("SYNC_QUOTES_WORKER_TAG", "Delete quote: ${it.id} on server success")
                    // The flag is set on the returned copy, and the list passed in is not changed.
                    quotesThatDeleteOnServerSuccessList.add(it.copy(isMarkedToBeDeleted = true))
                }
            }
        }

        return quotesThatDeleteOnServerSuccessList
    }
}
