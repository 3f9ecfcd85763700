/*
 * A suspend lambda object that, when run in a coroutine scope, tells LTBookDownloadManager one
 * chapter of a book finished downloading.
 */
package ru.calvovel.android.downloader.book

import kotlinx.coroutines.CoroutineScope

internal class LTBookDownloadManagerNotifyChapterDownloadCompleteClosure(
    private val bookId: Long,
    private val chapterId: Int
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        LTBookDownloadManager.onChapterDownloadComplete(bookId, chapterId)
    }
}
