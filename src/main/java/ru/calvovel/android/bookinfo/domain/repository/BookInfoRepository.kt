/*
 * Declares book lookups by id, either delivered through a callback or returned by suspending,
 * alongside add, remove and clear operations on a book-info cache.
 */
package ru.calvovel.android.bookinfo.domain.repository

import ru.calvovel.android.core.models.book.SyncedBook
import ru.calvovel.android.core.models.book.domain.BookInfoDomain
import ru.calvovel.android.core.models.book.domain.MiniBookDomain

public interface BookInfoRepository {
    /**
     * The result comes back through the listener instead of a return value, and it may be null.
     */
    public fun getBookById(bookId: Long, listener: OnBookInfoLoaded)
    public suspend fun getBookByIds(bookIds: List<Long>): List<MiniBookDomain>
    /**
     * Unlike getBookByIds, which always yields a list, this returns a nullable single book.
     */
    public suspend fun getListBookInfoById(bookId: Long): MiniBookDomain?
    public suspend fun localListBookItemBookById(
        bookId: Long,
        fromCache: Boolean,
        syncedBook: SyncedBook?
    ): MiniBookDomain?

    public fun addToCache(book: BookInfoDomain)
    public fun removeFromCache(bookId: Long)
    public fun clearCache()
}
