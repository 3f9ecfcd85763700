/*
 * A suspend lambda object that records a failed book download with the analytics tracker, flag
 * true, the second value of the book's byte progress pair, the error code and throwable.
 */
package ru.calvovel.android.downloader.book

import kotlinx.coroutines.CoroutineScope

internal class LTBookDownloadManagerNotifyForExportFailDownloadClosure(
    private val bookId: Long,
    private val error: Int,
    private val throwable: Throwable?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // A null throwable is passed on as is.
        LTBookDownloadManager.analyticsTracker.recordFail(
            bookId,
            true,
            LTBookDownloadManager.getTotalBookProgressInBytes(bookId).second,
            error,
            throwable
        )
    }
}
