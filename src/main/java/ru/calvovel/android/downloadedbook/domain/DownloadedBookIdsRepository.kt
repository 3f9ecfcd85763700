/*
 * Contract for storing downloaded-book records, with an in-memory cache that is set up by
 * initInMemoryCache and that can be read or cleared.
 */
package ru.calvovel.android.downloadedbook.domain

import ru.calvovel.android.core.models.downloadedbook.domain.DownloadedBookDomain

interface DownloadedBookIdsRepository {
    suspend fun initInMemoryCache()
    /**
     * This is not suspend, so unlike getFromInMemoryCache it can be read outside a coroutine.
     */
    fun getFromInMemoryCacheWithoutLock(): Set<DownloadedBookDomain>
    suspend fun clearInMemoryCache()
    suspend fun getFromInMemoryCache(): Set<DownloadedBookDomain>
    suspend fun getDownloadedInfo(bookId: Long): DownloadedBookDomain?
    suspend fun createOrUpdate(downloadedBookId: DownloadedBookDomain)
    suspend fun delete(artId: Long)
    suspend fun clearDownloadedBookIds()
    suspend fun getDownloadedChaptersWebtoonIdByParentId(parentId: Long): List<Long>
    suspend fun getAllIdList(): List<Long>
}
