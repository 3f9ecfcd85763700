/*
 * Reads the media3 download index and turns stored Download records into ChapterDownloadState
 * values. getDownloadState turns the numeric chapter id into the string key, looks up the record
 * and maps it with getState. It returns null when no record exists. getState reads the book id
 * from data attached to the request.
 */
package ru.calvovel.android.playerx.downloader.domain.models

import androidx.media3.common.util.UnstableApi
import androidx.media3.exoplayer.offline.Download
import androidx.media3.exoplayer.offline.DownloadManager
import ru.calvovel.android.playerx.downloader.extensions.getDownloadData

@UnstableApi
internal suspend fun DownloadManager.getDownload(chapterId: String) = downloadIndex.getDownload(chapterId)

@UnstableApi
public suspend fun DownloadManager.getDownloadState(chapterId: Long): ChapterDownloadState? {
    // The id is used as its decimal string, so chapter 42 is looked up as "42". A request stored
    // under any other id is not found.
    return getDownload(chapterId.toString())?.getState()
}

@UnstableApi
internal fun Download.getState(): ChapterDownloadState {
    val bookId = request.getDownloadData().bookId
    // The chapter id is the request id, which is why ChapterDownloadState keeps chapter ids as
    // strings.
    val chapterId = request.id
    return when (state) {
        Download.STATE_DOWNLOADING -> ChapterDownloadState.Downloading(
            bookId = bookId,
            chapterId = chapterId,
            percent = percentDownloaded,
            bytesDownloaded = bytesDownloaded,
            bytesTotal = contentLength
        )
        Download.STATE_COMPLETED -> ChapterDownloadState.Downloaded(bookId, chapterId)
        Download.STATE_QUEUED -> ChapterDownloadState.Queued(bookId, chapterId)
        Download.STATE_FAILED -> ChapterDownloadState.Failed(bookId, chapterId)
        Download.STATE_REMOVING -> ChapterDownloadState.Removing(bookId, chapterId)
        Download.STATE_STOPPED -> ChapterDownloadState.Stopped(bookId, chapterId)
        else -> ChapterDownloadState.Unknown(bookId, chapterId)
    }
}
