/*
 * Fetches the quotes of one art that the repository reports as not yet synced and returns them
 * unchanged.
 */
package ru.calvovel.android.bookquote.domain

import ru.calvovel.android.bookquote.domain.models.BookQuoteDomain

class GetNotSyncedBookQuotesUseCase(private val bookQuoteRepository: BookQuoteRepository) {
    suspend operator fun invoke(artId: Long): List<BookQuoteDomain> {
        return bookQuoteRepository.getNotSyncedBookQuotesUseCase(artId)
    }
}
