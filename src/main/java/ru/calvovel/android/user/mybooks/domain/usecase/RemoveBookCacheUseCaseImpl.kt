/*
 * Implements the book-options dependency by removing one book, given by its hubId, from the
 * repository's slider caches.
 */
package ru.calvovel.android.user.mybooks.domain.usecase

import ru.calvovel.android.book.options.di.BookOptionsToMyBookDependencyProvider
import ru.calvovel.android.user.mybooks.data.repository.MyBooksWriteOnlyRepository

class RemoveBookCacheUseCaseImpl (
    private val myBooksWriteOnlyRepository: MyBooksWriteOnlyRepository
): BookOptionsToMyBookDependencyProvider {

    override suspend operator fun invoke(hubId: Long) {
        // Only the purchased-books and in-progress initial-page caches, named by these fixed keys,
        // are cleared.
        myBooksWriteOnlyRepository.removeBookFromSlidersCache(hubId,
            listOf("purchased_books_initial_page", "in_progress_initial_page"))
    }
}
