/*
 * Captures a book id and chapter id and, when invoked, hands a ChapterDownloadFailedNotifier built
 * from them to forAllDo on the manager's delegates.
 */
package ru.calvovel.android.downloader.book

import kotlinx.coroutines.CoroutineScope

internal class LTBookDownloadManagerOnChapterDownloadFailedClosure(
    internal val bookId: Long,
    internal val chapterId: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        LTBookDownloadManager.delegates.forAllDo(ChapterDownloadFailedNotifier(bookId, chapterId))
    }
}
