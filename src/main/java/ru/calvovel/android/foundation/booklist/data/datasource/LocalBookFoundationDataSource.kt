/*
 * Declares the suspending contract for a local book-list cache keyed by page strings. It covers
 * reading a single book or a cached page with its next-page key, and checking whether a page's
 * cache is valid. It also covers converting server list responses into domain books, and saving,
 * dropping or pruning cached entries. Every method is suspend, so callers must run it inside a
 * coroutine.
 */
package ru.calvovel.android.foundation.booklist.data.datasource

import ru.calvovel.android.ralvifen.repository.foundation.SaveBookPolicy
import ru.calvovel.android.core.models.book.domain.MiniBookDomain
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.mybooks.data.BookDataSourceFailure
import ru.calvovel.android.network.foundation.models.art.ArtPagination
import ru.calvovel.android.network.foundation.models.common.ArtListResponse

interface LocalBookFoundationDataSource {
    suspend fun getBook(bookId: Long): MiniBookDomain?
    suspend fun getBookByKey(page: String): Either<BookDataSourceFailure, LocalBookResponse>
    suspend fun isCacheValid(page: String): Boolean
    /**
     * Only converts network responses to domain books; unlike the save methods it takes no page or
     * cache key.
     */
    suspend fun serverToBaseBook(list: List<ArtListResponse>): List<MiniBookDomain>
    suspend fun dropCache(initialPage: String)
    suspend fun removeBook(bookId: Long, initialPage: String)
    suspend fun saveResponse(
        books: List<ArtListResponse>,
        pagination: ArtPagination,
        cacheId: String?,
        initialPage: String?,
        localSaveBookPolicy: SaveBookPolicy
    )
    suspend fun saveLocalBookInfo(bookIds: List<Long>, cacheId: String?, initialPage: String?)
    suspend fun removeAllBooksFromCacheIdToBookIdIdByBookId(bookId: Long)
}
