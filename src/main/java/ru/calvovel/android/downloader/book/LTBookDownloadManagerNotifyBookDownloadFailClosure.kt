/*
 * Records a download failure in analytics with the book's total size, taken from the manager's
 * progress data, plus the error value and optional cause.
 */
package ru.calvovel.android.downloader.book

import kotlinx.coroutines.CoroutineScope

internal class LTBookDownloadManagerNotifyBookDownloadFailClosure(
    private val bookId: Long,
    private val error: Int,
    private val throwable: Throwable?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val analyticsTracker = LTBookDownloadManager.analyticsTracker
        // Only the second component of the progress pair is used, widened to Long.
        val (_, sizeAll) = LTBookDownloadManager.getTotalBookProgressInBytes(bookId)
        analyticsTracker.recordFail(bookId, false, sizeAll.toLong(), error, throwable)
    }
}
