/*
 * Reports whether a book can be removed from book lists, paired with the number of shelves that
 * hold it.
 */
package ru.calvovel.android.book.options.domain

import ru.calvovel.android.core.annotations.AllOpen
import ru.calvovel.android.shelves.BookShelvesManager

@AllOpen
class IsBookRemoveFromAllBookListsUseCase(private val bookShelvesManager: BookShelvesManager) {

    suspend operator fun invoke(bookId: Long): Pair<Boolean, Int> {
        val isInArchive = bookShelvesManager.isArchiveBook(bookId)
        val shelves = bookShelvesManager.getShelvesForBook(bookId)
        val notInListBook = bookShelvesManager.isNotInListBook(bookId)

        // The flag is true only if the book is not archived, not marked not-in-list, and on at
        // least one shelf. For example, two shelves and not archived gives (true, 2), while an
        // archived book gives (false, shelf count).
        return !(isInArchive || notInListBook || shelves.isEmpty()) to shelves.size
    }
}
