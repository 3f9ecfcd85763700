/*
 * Removes a like from one quote by id through the repository. It returns either a NetworkFailure
 * or the RatedQuote, and adds no logic of its own.
 */
package ru.calvovel.android.quotes.domain

import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.network.foundation.models.quotes.RatedQuote
import ru.calvovel.android.network.foundation.utils.NetworkFailure

internal class RemoveQuoteLikeUseCase(
    private val repository: QuotesRepository,
) {
    suspend operator fun invoke(quoteId: String): Either<NetworkFailure, RatedQuote> =
        repository.removeLikeQuote(quoteId)
}
