/*
 * Contract for paged remote book sources: fetch by limit, track the next-page value, check for
 * more, and reset.
 */
package ru.calvovel.android.ralvifen.datasource

import ru.calvovel.android.core.utils.Either

interface FoundationRemoteDataSource<K> : BookDataSource<K> {
    suspend fun getBooks(limit: Long): Either<BookDataSourceFailure, K>

    fun hasMore(size: Int): Boolean

    fun getNextPage(): String?

    fun setNextPage(nextPage: String?)

    fun clear()
}
