package ru.calvovel.android.downloader.book

import kotlinx.coroutines.CoroutineScope

/**
 * Runs after each finished download: once no item is left in the queue, the download
 * notification is hidden.
 */
internal class LTBookDownloadManagerOnDownloadCompletedClosure1x3 : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (LTBookDownloadManager.downloadItems.isEmpty()) {
            LTBookDownloadManager.downloaderService?.hideNotification()
        }
    }
}
