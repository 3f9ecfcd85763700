/*
 * Suspending access to books by range, as a whole list, or by id. Each list call returns Either a
 * BookDataSourceFailure or the books.
 */
package ru.calvovel.android.ralvifen.repository

import ru.calvovel.android.core.models.book.domain.BookInfoDomain
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.mybooks.data.BookDataSourceFailure

interface ObservableBookRepository<T> {
    /**
     * refresh defaults to false, so callers must opt in to reloading.
     */
    suspend fun getAllBooks(refresh: Boolean = false): Either<BookDataSourceFailure, List<T>>

    suspend fun getBooks(
        start: Int,
        count: Int,
        refresh: Boolean = false
    ): Either<BookDataSourceFailure, List<T>>

    /**
     * Returns the base BookInfoDomain type, not T.
     */
    suspend fun getBooksFromNetwork(
        start: Int,
        count: Int
    ): Either<BookDataSourceFailure, List<BookInfoDomain>>

    suspend fun getBooksFromCache(
        start: Int,
        count: Int
    ): Either<BookDataSourceFailure, List<T>>

    suspend fun clear()

    suspend fun getBook(bookId: Long): T?
}
