/*
 * Declares the commands that start, cancel, resume and remove book and chapter downloads on top of
 * media3's DownloadManager. Most commands suspend and are keyed by bookId. Removing or cancelling
 * chapters takes a list of chapter ids instead.
 */
package ru.calvovel.android.playerx.downloader.domain.repository

import androidx.media3.common.util.UnstableApi
import androidx.media3.exoplayer.offline.DownloadManager
import ru.calvovel.android.core.models.analytic.SourceInternal
import ru.calvovel.android.playerx.downloader.domain.models.DownloadBook
import ru.calvovel.android.playerx.downloader.domain.models.reasons.CancelReason
import ru.calvovel.android.playerx.downloader.domain.models.reasons.RemoveReason

interface AudioDownloadControlRepository {

    /**
     * Marked UnstableApi because DownloadManager is part of media3's unstable surface, so callers
     * must opt in.
     */
    @UnstableApi
    suspend fun getInitializedDownloadManager(): DownloadManager

    fun setupServiceStatus(serviceStatus: ServiceStatus)

    /**
     * Returns a Boolean result, and the analytics source defaults to Unknown when none is given.
     */
    suspend fun download(
        downloadBook: DownloadBook,
        sourceInternal: SourceInternal = SourceInternal.Unknown
    ): Boolean

    suspend fun removeBook(bookId: Long, removeReason: RemoveReason)

    suspend fun removeChapterFragment(bookId: Long)

    suspend fun removeSubscriptionBooks()

    suspend fun cancelBookDownload(bookId: Long, reason: CancelReason)

    suspend fun cancelActiveDownloads(reason: CancelReason)

    suspend fun tryResumeDownloads()

    suspend fun getChapterFileIds(bookId: Long): Set<Long>

    suspend fun getUncompletedChapterFileIds(bookId: Long): Set<Long>

    suspend fun getCompletedChapterFileIds(bookId: Long): Set<Long>

    suspend fun removeChapter(chapterIds: List<Long>)

    suspend fun cancelChapterDownload(chapterIds: List<Long>)
}
