/*
 * Answers whether a book is archived by delegating to BookShelvesManager.isArchiveBook, suspending
 * while the query runs.
 */
package ru.calvovel.android.book.options.domain

import ru.calvovel.android.core.annotations.AllOpen
import ru.calvovel.android.shelves.BookShelvesManager

@AllOpen
class IsBookInArchiveUseCase(
    private val shelfManager: BookShelvesManager
) {
    suspend operator fun invoke(bookId: Long): Boolean =
        shelfManager.isArchiveBook(bookId)
}
