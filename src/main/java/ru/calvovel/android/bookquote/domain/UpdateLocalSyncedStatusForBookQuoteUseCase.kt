/*
 * Passes a whole list of quotes to the repository in one call, so their local synced status is
 * updated.
 */
package ru.calvovel.android.bookquote.domain

import ru.calvovel.android.core.models.SelectionNote

class UpdateLocalSyncedStatusForBookQuoteUseCase(
    private val bookQuoteRepository: BookQuoteRepository
) {
    suspend operator fun invoke(bookQuoteList: List<SelectionNote>) {
        bookQuoteRepository.updateLocalSyncedStatus(bookQuoteList)
    }
}
