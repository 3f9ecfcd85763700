/*
 * Removes, through the repository, the locally stored quotes of one art that are marked for
 * deletion.
 */
package ru.calvovel.android.bookquote.domain

class RemoveMarkedToDeleteBookQuoteListFromLocalStorageUseCase(
    private val bookQuoteRepository: BookQuoteRepository
) {
    suspend operator fun invoke(artId: Long) {
        bookQuoteRepository.removeMarkedToDeleteBookQuoteListFromLocalStorage(artId)
    }
}
