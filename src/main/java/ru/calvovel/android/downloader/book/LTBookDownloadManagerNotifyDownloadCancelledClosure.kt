/*
 * A suspend lambda object that records a cancelled book download with the manager's analytics
 * tracker, passing the flag false and the second value of the book's byte progress pair.
 */
package ru.calvovel.android.downloader.book

import kotlinx.coroutines.CoroutineScope

internal class LTBookDownloadManagerNotifyDownloadCancelledClosure(
    private val bookId: Long
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        LTBookDownloadManager.analyticsTracker.recordCancel(
            bookId,
            false,
            LTBookDownloadManager.getTotalBookProgressInBytes(bookId).second
        )
    }
}
