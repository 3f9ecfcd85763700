/*
 * Passes one art id to the repository's quote sync, without suspending.
 */
package ru.calvovel.android.bookquote.domain

class SyncQuotesUseCase(private val bookRepository: BookQuoteRepository) {

    operator fun invoke(artId: Long) {
        bookRepository.syncQuotes(artId)
    }

}
