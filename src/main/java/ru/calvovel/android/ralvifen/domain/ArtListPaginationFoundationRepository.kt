/*
 * Contract for a paginated MiniBookDomain list repository that adds removing a book, with or
 * without a URL, and dropping the cache for a URL.
 */
package ru.calvovel.android.ralvifen.domain

import ru.calvovel.android.ralvifen.repository.foundation.BookFlowFoundationHomepageRepository
import ru.calvovel.android.core.models.book.domain.MiniBookDomain

interface ArtListPaginationFoundationRepository : BookFlowFoundationHomepageRepository<MiniBookDomain> {
    fun removeBook(bookId: Long)

    suspend fun removeBook(bookId: Long, url: String)

    suspend fun dropCache(url: String)

    suspend fun removeAllBooksFromCacheIdToBookIdIdByBookId(bookId: Long)
}
