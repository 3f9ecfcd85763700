/*
 * Saves an edited quote to local storage through the repository, but skips any quote whose
 * selection text is null, empty or only whitespace.
 */
package ru.calvovel.android.bookquote.domain

import ru.calvovel.android.core.models.SelectionNote

class UpdateBookQuoteInLocalStorageUseCase(
    private val bookQuoteRepository: BookQuoteRepository
) {
    suspend operator fun invoke(bookQuote: SelectionNote) {
        if (!bookQuote.selectionText.isNullOrBlank()) {
            bookQuoteRepository.updateBookQuoteInLocalStorage(bookQuote)
        }
    }
}
