/*
 * Forwards an opened book id to the repository, which persists it and resets the closed id.
 */
package ru.calvovel.android.shared.lastopenedbook.domain

class SetLastOpenedBookUseCase(private val repository: LastOpenedBookRepository) {
    operator fun invoke(bookId: Long) {
        repository.setLastOpenedBook(bookId)
    }
}
