/*
 * Stores and reads downloaded webtoon page images by passing each call to the Room DAO, converting
 * entities to and from the domain model at that boundary.
 */
package ru.calvovel.android.webtoon.data

import ru.calvovel.android.core.db.room.webtoon.DownloadedWebtoonImageDao
import ru.calvovel.android.webtoon.domain.model.DownloadedWebtoonImageDomain
import ru.calvovel.android.webtoon.domain.repo.DownloadedWebtoonRepository

internal class DownloadedWebtoonRepositoryImpl(
    private val downloadedWebtoonImageDao: DownloadedWebtoonImageDao
) : DownloadedWebtoonRepository {

    override suspend fun getDownloadedWebtoonImage(
        pageId: String,
        chapterId: Long
    ): DownloadedWebtoonImageDomain? {
        // Loads every image row of the chapter and picks the first whose id equals pageId in
        // memory; returns null when none matches or the chapter has no rows.
        return downloadedWebtoonImageDao.getDownloadedWebtoonChapter(chapterId)
            .firstOrNull { it.id == pageId }
            ?.toDomain()
    }

    /**
     * Returns the chapter's rows in the order the DAO yields them, or an empty list when nothing
     * is stored.
     */
    override suspend fun getPathsForWebtoonImage(chapterId: Long): List<DownloadedWebtoonImageDomain> {
        return downloadedWebtoonImageDao.getDownloadedWebtoonChapter(chapterId)
            .map { it.toDomain() }
    }

    override suspend fun insertDownloadedWebtoonImage(downloadedWebtoonImageDomain: DownloadedWebtoonImageDomain) {
        downloadedWebtoonImageDao.insertDownloadedImage(downloadedWebtoonImageDomain.toDbEntity())
    }

    override suspend fun removeDownloadedWebtoonChapterData(chapterId: Long) {
        downloadedWebtoonImageDao.removeDownloadedWebtoonChapterData(chapterId)
    }

    override suspend fun clear() {
        downloadedWebtoonImageDao.clear()
    }
}
