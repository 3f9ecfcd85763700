/*
 * Hands a list of domain quotes to the repository for insertion, without changing or checking
 * them.
 */
package ru.calvovel.android.bookquote.domain

import ru.calvovel.android.bookquote.domain.models.BookQuoteDomain

class InsertQuotesUseCase(private val quoteRepository: BookQuoteRepository) {
    suspend operator fun invoke(quotes: List<BookQuoteDomain>) {
        quoteRepository.insertQuotes(quotes)
    }
}
