/*
 * Declares book access that is generic over the item type T. The list calls report failures as
 * BookDataSourceFailure inside Either.
 */
package ru.calvovel.android.ralvifen.repository

import ru.calvovel.android.core.models.book.domain.BookInfoDomain
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.mybooks.data.BookDataSourceFailure

interface BookRepository<T> {
    suspend fun getAllBooks(refresh: Boolean = false): Either<BookDataSourceFailure, List<T>>
    suspend fun getBooks(start: Int, count: Int, refresh: Boolean = false): Either<BookDataSourceFailure, List<T>>
    suspend fun getBooksFromCache(start: Int, count: Int): Either<BookDataSourceFailure, List<T>>
    /**
     * Unlike the other list calls, this one returns BookInfoDomain items, not T.
     */
    suspend fun getBooksFromNetwork(start: Int, count: Int): Either<BookDataSourceFailure, List<BookInfoDomain>>
    /**
     * A single book comes back as a nullable T rather than an Either.
     */
    suspend fun getBook(bookId: Long): T?
    suspend fun clear()
}
