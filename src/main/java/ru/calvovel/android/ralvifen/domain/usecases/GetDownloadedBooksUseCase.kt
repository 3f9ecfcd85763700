/*
 * Returns the downloaded books as MiniBookDomain items by passing straight through to the book
 * list manager's suspend call.
 */
package ru.calvovel.android.ralvifen.domain.usecases

import ru.calvovel.android.core.di.managers.BookListManager
import ru.calvovel.android.core.models.book.domain.MiniBookDomain

class GetDownloadedBooksUseCase(private val bookListManager: BookListManager) {

    suspend operator fun invoke(): List<MiniBookDomain> = bookListManager.getDownloadedBooks()
}
