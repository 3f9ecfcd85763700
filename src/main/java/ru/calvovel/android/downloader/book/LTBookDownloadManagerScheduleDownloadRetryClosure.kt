package ru.calvovel.android.downloader.book

import kotlinx.coroutines.CoroutineScope
import ru.calvovel.android.downloader.data.DownloadItem
import ru.calvovel.android.downloader.data.DownloadTask
import ru.calvovel.android.downloader.data.DownloaderError

/**
 * Retries a download whose link has expired (HTTP 410): the old task is dropped and the item gets
 * a new task, then it is prepared again, which requests a fresh link.
 */
internal class LTBookDownloadManagerScheduleDownloadRetryClosure(
    private val downloadItem: DownloadItem,
    private val previousTaskId: Int?,
    private val error: DownloaderError,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val service = LTBookDownloadManager.downloaderService
        LTBookDownloadManager.logger.i(
            "logs4support::",
            "Retry download of book ${downloadItem.itemId} after error $error"
        )
        previousTaskId?.let { id -> service?.getTask(id)?.let { service.removeTask(it) } }
        downloadItem.downloadTaskId = service?.createDownloadTask(DownloadTask.DownloadTaskType.FULL)?.id
        LTBookDownloadManager.prepareToStartDownload(downloadItem)
    }
}
