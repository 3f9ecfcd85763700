/*
 * Passes the artId to the repository's local quote read and returns that list unchanged.
 */
package ru.calvovel.android.bookquote.domain

import ru.calvovel.android.core.models.SelectionNote

class GetBookQuoteListFromLocalUseCase(private val bookQuoteRepository: BookQuoteRepository) {

    suspend operator fun invoke(artId: Long): List<SelectionNote> =
        bookQuoteRepository.getBookQuoteListFromLocal(artId)
}
