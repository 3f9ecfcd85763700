/*
 * Turns each chapter download state from a flow into a call on LTBookDownloadManager, so the
 * manager's callbacks follow the repository's state stream. Queued, Removing and Unknown states
 * cause no call at all.
 */
package ru.calvovel.android.downloader.book

import kotlinx.coroutines.flow.FlowCollector
import ru.calvovel.android.playerx.downloader.domain.models.ChapterDownloadState

object ChapterDownloadStateCollector : FlowCollector<ChapterDownloadState> {
    override suspend fun emit(value: ChapterDownloadState) {
        // Downloading progress is reported as a percent out of a fixed total of 100, so percent 42
        // becomes (42, 100) as Long values. Failed and StartDownload take the chapter id before
        // the book id, while the other calls take the book id first.
        when (value) {
            is ChapterDownloadState.Downloaded -> LTBookDownloadManager.notifyChapterDownloadComplete(
                value.bookId,
                value.chapterId.toInt()
            )
            is ChapterDownloadState.Downloading -> LTBookDownloadManager.onChapterDownloadProgressChanged(
                value.bookId,
                value.chapterId.toInt(),
                value.percent.toLong(),
                100
            )
            is ChapterDownloadState.Failed -> LTBookDownloadManager.onChapterDownloadFailed(
                value.chapterId.toInt(),
                value.bookId
            )
            is ChapterDownloadState.Queued -> Unit
            is ChapterDownloadState.Removing -> Unit
            is ChapterDownloadState.StartDownload -> LTBookDownloadManager.onChapterDownloadStart(
                value.chapterId.toInt(),
                value.bookId
            )
            is ChapterDownloadState.Stopped -> LTBookDownloadManager.onChapterDownloadPaused(
                value.bookId,
                value.chapterId.toInt()
            )
            is ChapterDownloadState.Unknown -> Unit
        }
    }
}
