/*
 * Forwards a closed book id to the repository, which persists it and publishes it on the closed
 * flow.
 */
package ru.calvovel.android.shared.lastopenedbook.domain

class SetLastClosedBookUseCase(private val lastOpenedBookRepository: LastOpenedBookRepository) {
    operator fun invoke(bookId: Long) {
        lastOpenedBookRepository.setLastClosedBook(bookId)
    }
}
