/*
 * Returns the local quotes of one art that the repository reports as not deleted, without
 * filtering them further here.
 */
package ru.calvovel.android.bookquote.domain

import ru.calvovel.android.core.models.SelectionNote

class GetActualBookQuoteListFromLocalUseCase(private val bookQuoteRepository: BookQuoteRepository) {

    suspend operator fun invoke(artId: Long): List<SelectionNote> =
        bookQuoteRepository.getAllNotDeletedBookQuoteListFromLocal(artId)
}
