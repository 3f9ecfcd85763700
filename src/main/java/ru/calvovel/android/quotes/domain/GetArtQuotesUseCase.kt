/*
 * Loads one art's quotes, either as a first page or as a follow-up fetched by page URL.
 */
package ru.calvovel.android.quotes.domain

import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.network.foundation.models.quotes.QuoteFoundation
import ru.calvovel.android.network.foundation.utils.NetworkFailure

internal class GetArtQuotesUseCase(
    private val repository: QuotesRepository,
) {
    suspend operator fun invoke(
        artId: Long,
        limit: Int? = null,
        nextPage: String? = null,
    ): Either<NetworkFailure, QuoteFoundation> {
        // A non-null nextPage switches to URL paging and ignores artId and limit. For example,
        // invoke(5, 20) asks for the first page, while invoke(5, 20, url) fetches only url.
        return if (nextPage == null) {
            repository.getArtQuotes(artId, limit, nextPage)
        } else {
            repository.getMoreArtQuotesByUrl(nextPage)
        }
    }
}
