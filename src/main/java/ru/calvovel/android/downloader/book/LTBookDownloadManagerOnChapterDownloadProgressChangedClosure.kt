/*
 * Captures a book id, a chapter id, and downloaded and total byte counts. When invoked, it hands a
 * ChapterDownloadProgressNotifier built from all four values, in that order, to forAllDo on the
 * manager's delegates.
 */
package ru.calvovel.android.downloader.book

import kotlinx.coroutines.CoroutineScope

internal class LTBookDownloadManagerOnChapterDownloadProgressChangedClosure(
    internal val bookId: Long,
    internal val chapterId: Int,
    internal val bytesDownloaded: Long,
    internal val bytesTotal: Long,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        LTBookDownloadManager.delegates.forAllDo(
            ChapterDownloadProgressNotifier(
                bookId,
                chapterId,
                bytesDownloaded,
                bytesTotal
            )
        )
    }
}
