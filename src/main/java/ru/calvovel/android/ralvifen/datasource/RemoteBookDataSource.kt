/*
 * Extends BookDataSource with paged fetching by start and count, a more-results check, and
 * clearing.
 */
package ru.calvovel.android.ralvifen.datasource

import ru.calvovel.android.core.utils.Either

interface RemoteBookDataSource<K : Any> : BookDataSource<K> {
    suspend fun getBooks(start: Int, count: Int): Either<BookDataSourceFailure, K>
    fun hasMore(size: Int): Boolean
    fun clear()
}
