/*
 * Returns the repository's flow of quote lists for one art as is; invoke does not suspend.
 */
package ru.calvovel.android.bookquote.domain

import kotlinx.coroutines.flow.Flow
import ru.calvovel.android.bookquote.domain.models.BookQuoteDomain

class SubscribeOnBookQuotesByArtIdUseCase(
    private val bookQuoteRepository: BookQuoteRepository
) {
    operator fun invoke(artId: Long): Flow<List<BookQuoteDomain>> {
        return bookQuoteRepository.subscribeOnBookQuotesByArtId(artId)
    }
}
