/*
 * Moves an archived book onto the not-in-list shelf. Books that are not archived are left
 * untouched.
 */
package ru.calvovel.android.book.sync.position.domain

import ru.calvovel.android.shelves.BookShelvesManager

class RestoreBookFromArchiveUseCase(
    private val bookShelvesManager: BookShelvesManager
) {

    suspend operator fun invoke(
        bookId: Long
    ) {
        if (bookShelvesManager.isArchiveBook(bookId)) {
            val notInListShelf = bookShelvesManager.getNotInListShelf()

            // Only this single shelf is passed.
            bookShelvesManager.addBookToShelves(bookId, listOf(notInListShelf))
        }
    }
}
