package ru.calvovel.android.downloader.book

import kotlinx.coroutines.CoroutineScope
import ru.calvovel.android.downloader.data.DownloadItem
import ru.calvovel.android.downloader.data.DownloaderError

/**
 * Records a failed download with the book's total size for analytics.
 */
internal class LTBookDownloadManagerRecordDownloadFailureClosure(
    private val downloadItem: DownloadItem,
    private val error: DownloaderError,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val (_, sizeAll) = LTBookDownloadManager.getTotalBookProgressInBytes(downloadItem.itemId)
        LTBookDownloadManager.analyticsTracker.recordFail(downloadItem.itemId, downloadItem.isForExport, sizeAll, error)
    }
}
