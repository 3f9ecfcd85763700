/*
 * Sends a patch for each given quote of one art in turn. It returns only the quotes the server
 * accepted, each copied with syncedWithServer set to true, while failures are only logged.
 */
package ru.calvovel.android.bookquote.domain

import ru.calvovel.android.bookquote.domain.models.BookQuoteDomain
import ru.calvovel.android.bookquote.domain.models.BookQuotePatchDomain
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.logger.Logger
import ru.calvovel.android.network.foundation.utils.getErrorMessage

class PatchBookQuotesAndReturnThemUseCase(private val quoteRepository: BookQuoteRepository,
                                          private val logger: Logger) {
    suspend operator fun invoke(artId: Long, quotesToPatch: List<BookQuoteDomain>): List<BookQuoteDomain> {

        val quotesThatPatchOnServerSuccessList = mutableListOf<BookQuoteDomain>()

        // делаем последовательно.
        quotesToPatch.forEach {
            // The patch carries createdAt, id, noteText and color from the quote, in that
            // constructor order, and no other fields are sent.
            when (val result = quoteRepository.patchQuote(artId, BookQuotePatchDomain(it.createdAt, it.id, it.noteText, it.color))) {
                is Either.Left -> {
                    logger.d("SYNC_QUOTES_WORKER_TAG", "Patch quote: ${it.id} on server ended with error: ${result.value.getErrorMessage()}")
                }
                is Either.Right -> {
                    logger.d("SYNC_QUOTES_WORKER_TAG", "Patch quote: ${it.id} on server success")
                    // An empty input, or a run in which every call fails, gives an empty list.
                    quotesThatPatchOnServerSuccessList.add(it.copy(syncedWithServer = true))
                }
            }
        }

        return quotesThatPatchOnServerSuccessList
    }
}
