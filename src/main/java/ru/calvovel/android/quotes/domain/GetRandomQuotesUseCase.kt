/*
 * Fetches random quotes from the repository. needUpdate is passed on as needRefresh and defaults
 * to false; the result is a NetworkFailure or the list.
 */
package ru.calvovel.android.quotes.domain

import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.network.foundation.utils.NetworkFailure
import ru.calvovel.android.quotes.domain.models.RandomQuote

class GetRandomQuotesUseCase(
    private val quotesRepository: QuotesRepository,
) {
    suspend operator fun invoke(needUpdate: Boolean = false): Either<NetworkFailure, List<RandomQuote>> =
        quotesRepository.getRandomQuotes(needUpdate)
}
