/*
 * Captures a book id and chapter number and, when invoked, hands a ChapterDownloadStartNotifier
 * built from them to forAllDo on the manager's delegates.
 */
package ru.calvovel.android.downloader.book

import kotlinx.coroutines.CoroutineScope

internal class LTBookDownloadManagerOnChapterDownloadStartClosure(
    internal val bookId: Long,
    internal val chapter: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        LTBookDownloadManager.delegates.forAllDo(ChapterDownloadStartNotifier(bookId, chapter))
    }
}
