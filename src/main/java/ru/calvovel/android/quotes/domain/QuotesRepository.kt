/*
 * Contract the quote use cases call for all quote data. Every method suspends and returns an
 * Either whose left side is a NetworkFailure. The four rating calls take a quote id and return a
 * RatedQuote. Art quotes are paged with a first call and then by next-page URL.
 */
package ru.calvovel.android.quotes.domain

import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.network.foundation.models.quotes.QuoteFoundation
import ru.calvovel.android.network.foundation.models.quotes.RatedQuote
import ru.calvovel.android.network.foundation.utils.NetworkFailure
import ru.calvovel.android.quotes.domain.models.RandomQuote

interface QuotesRepository {
    suspend fun getRandomQuotes(needRefresh: Boolean): Either<NetworkFailure, List<RandomQuote>>
    suspend fun likeQuote(quoteId: String): Either<NetworkFailure, RatedQuote>
    suspend fun dislikeQuote(quoteId: String): Either<NetworkFailure, RatedQuote>
    suspend fun removeLikeQuote(quoteId: String): Either<NetworkFailure, RatedQuote>
    suspend fun removeDislikeQuote(quoteId: String): Either<NetworkFailure, RatedQuote>
    suspend fun getArtQuotes(
        artId: Long,
        limit: Int? = null,
        after: String? = null,
    ): Either<NetworkFailure, QuoteFoundation>
    suspend fun getMoreArtQuotesByUrl(nextPage: String): Either<NetworkFailure, QuoteFoundation>

    suspend fun publishQuote(quoteUuid: String): Either<NetworkFailure, Boolean>
}
