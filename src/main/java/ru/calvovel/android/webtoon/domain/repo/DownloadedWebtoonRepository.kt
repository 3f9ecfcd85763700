/*
 * Declares suspend operations over stored records of downloaded webtoon images, addressed by
 * chapter id and page id: insert one record, look one up, list a chapter's records, remove a
 * chapter's data, or clear everything.
 */
package ru.calvovel.android.webtoon.domain.repo

import ru.calvovel.android.webtoon.domain.model.DownloadedWebtoonImageDomain

/**
 * Interface to store downloaded webtoon image data
 */
interface DownloadedWebtoonRepository {
    suspend fun insertDownloadedWebtoonImage(downloadedWebtoonImageDomain: DownloadedWebtoonImageDomain)

    suspend fun removeDownloadedWebtoonChapterData(chapterId: Long)

    suspend fun getDownloadedWebtoonImage(pageId: String, chapterId: Long): DownloadedWebtoonImageDomain?

    suspend fun getPathsForWebtoonImage(chapterId: Long): List<DownloadedWebtoonImageDomain>

    suspend fun clear()
}
