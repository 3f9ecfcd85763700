/*
 * Contract for a local book cache: paged or full reads, single-book lookup, counts, a validity
 * check, clearing, and saving a network BooksResponse into the cache.
 */
package ru.calvovel.android.ralvifen.datasource

import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.network.response.BooksResponse

interface LocalBookDataSource<K> : BookDataSource<K> {
    suspend fun getBooks(
        start: Int,
        count: Int
    ): Either<BookDataSourceFailure, List<K?>?>

    suspend fun getAllBooks(): Either<BookDataSourceFailure, List<K?>?>
    suspend fun getBook(bookId: Long): K?
    suspend fun clear()
    suspend fun getLocalCount(): Int
    suspend fun getLocalBannedCount(): Int
    suspend fun isCacheValid(): Boolean
    /**
     * Empty default body, so implementations need not override removal.
     */
    suspend fun removeBooks(ids: List<Long>) {}
    suspend fun saveResponse(response: BooksResponse): Either<BookDataSourceFailure, List<K?>?>
}
