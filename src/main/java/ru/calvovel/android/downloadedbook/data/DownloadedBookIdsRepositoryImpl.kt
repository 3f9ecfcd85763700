/*
 * Stores downloaded-book records in the database and mirrors them in an in-memory set. Writes and
 * deletes change the set first and the database second. initInMemoryCache fills the set from the
 * database under the mutex, and getFromInMemoryCache takes the same mutex, so a read waits for a
 * running fill. Lookups by id and the id lists go straight to the database and ignore the set.
 */
package ru.calvovel.android.downloadedbook.data

import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import ru.calvovel.android.core.models.downloadedbook.domain.DownloadedBookDomain
import ru.calvovel.android.downloadedbook.domain.DownloadedBookIdsRepository
import java.util.concurrent.CopyOnWriteArraySet

class DownloadedBookIdsRepositoryImpl(
    private val downloadedBookIdsDataSource: DownloadedBookIdsDataSource,
    private val mapper: DownloadedBookMapper
) : DownloadedBookIdsRepository {

    private val inMemoryCache = CopyOnWriteArraySet<DownloadedBookDomain>()
    private val mutex = Mutex()

    override suspend fun getDownloadedInfo(bookId: Long): DownloadedBookDomain? {
        val downloadedBook = downloadedBookIdsDataSource.getDownloadedInfo(bookId)
        return downloadedBook?.let { mapper.mapDatabaseToDomainModel(it) }
    }

    override suspend fun createOrUpdate(downloadedBookId: DownloadedBookDomain) {
        // CopyOnWriteArraySet.add does nothing if an equal element is already present, so removing
        // first makes the new instance replace the old one.
        inMemoryCache.remove(downloadedBookId)
        inMemoryCache.add(downloadedBookId)
        downloadedBookIdsDataSource.createOrUpdate(mapper.mapDomainToDatabaseModel(downloadedBookId))
    }

    override suspend fun delete(artId: Long) {
        // Matching is by artId rather than equality, and only the first matching entry is removed.
        inMemoryCache.firstOrNull { it.artId == artId }?.let { inMemoryCache.remove(it) }
        downloadedBookIdsDataSource.delete(artId)
    }

    /**
     * The lock only holds off a fill in progress; the live set itself is returned, not a snapshot.
     */
    override suspend fun getFromInMemoryCache(): Set<DownloadedBookDomain> = mutex.withLock {
        inMemoryCache
    }

    override fun getFromInMemoryCacheWithoutLock(): Set<DownloadedBookDomain> {
        return inMemoryCache
    }

    override suspend fun initInMemoryCache() {
        mutex.withLock {
            // The set is not cleared first, so a second call merges the database rows into what is
            // already cached.
            inMemoryCache.addAll(downloadedBookIdsDataSource.getAll().map { mapper.mapDatabaseToDomainModel(it) })
        }
    }

    override suspend fun clearInMemoryCache() {
        inMemoryCache.clear()
    }

    override suspend fun clearDownloadedBookIds() {
        clearInMemoryCache()
        downloadedBookIdsDataSource.deleteAllDownloadedBookIds()
    }

    override suspend fun getDownloadedChaptersWebtoonIdByParentId(parentId: Long): List<Long> {
        return downloadedBookIdsDataSource.getDownloadedChaptersWebtoonIdByParentId(parentId)
    }

    override suspend fun getAllIdList(): List<Long> {
        // The ids come from the database rows, not from the in-memory set.
        return downloadedBookIdsDataSource.getAll().map { it.id }
    }
}
