/*
 * Prepares a download task whose address is resolved later from an art-file link. It finds the
 * task, refreshes the item's total progress and clears both stored URLs. It then attaches an
 * ArtFileLinkUrlResolver built from the manager's use cases, tracker, logger and dispatchers.
 * Finally it starts the download with the book info carried in the item's info.
 */
package ru.calvovel.android.downloader.book

import kotlinx.coroutines.CoroutineScope
import ru.calvovel.android.downloader.data.DownloadItem

internal class LTBookDownloadManagerPrepareToStartDownloadByLinkClosure1x1(
    private val downloadItem: DownloadItem,
    private val downloadItemInfo: DownloadItem.DownloadItemInfo,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // When no task is found, findTaskOrNotifyFail returns null and nothing below runs.
        val downloadTask = LTBookDownloadManager.findTaskOrNotifyFail(downloadItem) ?: return

        downloadItem.totalProgress =
            LTBookDownloadManager.getTotalBookProgressInBytes(downloadItem.itemId)
        // Both stored addresses are cleared before the resolver is attached, so values from an
        // earlier attempt are not reused.
        downloadTask.uri = null
        downloadTask.alternativeUrl = null
        downloadTask.urlResolver = ArtFileLinkUrlResolver(
            downloadItem,
            downloadItemInfo,
            LTBookDownloadManager.getArtFilesLinkUseCase,
            LTBookDownloadManager.analyticsTracker,
            LTBookDownloadManager.requiredGetUserUseCase,
            LTBookDownloadManager.logger,
            LTBookDownloadManager.coroutineDispatcherProvider
        )

        val book = downloadItemInfo.bookInfo
        LTBookDownloadManager.startDownloadInternal(downloadItem, book)
    }
}
