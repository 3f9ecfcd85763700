/*
 * Dislikes one quote by passing its id straight to the repository. It returns either a
 * NetworkFailure or the RatedQuote the repository gives back.
 */
package ru.calvovel.android.quotes.domain

import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.network.foundation.models.quotes.RatedQuote
import ru.calvovel.android.network.foundation.utils.NetworkFailure

class DislikeQuoteUseCase(
    private val repository: QuotesRepository,
) {
    suspend operator fun invoke(quoteId: String): Either<NetworkFailure, RatedQuote> =
        repository.dislikeQuote(quoteId)
}
