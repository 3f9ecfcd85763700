/*
 * Captures a book id and chapter id and, when invoked, hands a ChapterDownloadPausedNotifier built
 * from them to forAllDo on the manager's delegates.
 */
package ru.calvovel.android.downloader.book

import kotlinx.coroutines.CoroutineScope

internal class LTBookDownloadManagerOnChapterDownloadPausedClosure(
    internal val bookId: Long,
    internal val chapterId: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        LTBookDownloadManager.delegates.forAllDo(ChapterDownloadPausedNotifier(bookId, chapterId))
    }
}
