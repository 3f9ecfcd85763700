package ru.calvovel.android.downloader.book

import kotlinx.coroutines.CoroutineScope
import ru.calvovel.android.downloader.data.DownloadItem

/**
 * Tells the delegates that the download of the item's book failed: export delegates for an export
 * download, the book delegates otherwise.
 */
internal class LTBookDownloadManagerOnDownloadFailedClosure4(
    private val downloadItem: DownloadItem,
    private val errorCode: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        LTBookDownloadManager.downloaderService?.hideNotification()
        if (downloadItem.isForExport) {
            LTBookDownloadManager.exportDelegates.removeNulled()
            LTBookDownloadManager.exportDelegates.forAllDo(DownloadFailNotifier(downloadItem.itemId, errorCode))
            return
        }
        LTBookDownloadManager.delegates.forAllDo(DownloadFailedNotifier2(downloadItem.itemId, errorCode))
    }
}
