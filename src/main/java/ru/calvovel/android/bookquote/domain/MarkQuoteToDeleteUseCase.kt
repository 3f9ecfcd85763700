/*
 * Calls setDeleted(true) on a local quote, then saves it through the update use case, so the
 * stored quote carries the mark.
 */
package ru.calvovel.android.bookquote.domain

import ru.calvovel.android.core.models.SelectionNote

class MarkQuoteToDeleteUseCase(private val updateBookQuoteInLocalStorageUseCase: UpdateBookQuoteInLocalStorageUseCase) {

    suspend operator fun invoke(bookQuoteToDelete: SelectionNote) {
        bookQuoteToDelete.setDeleted(true)
        updateBookQuoteInLocalStorageUseCase(bookQuoteToDelete)
    }
}
