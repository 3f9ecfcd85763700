package ru.calvovel.android.downloader.book

import kotlinx.coroutines.CoroutineScope
import ru.calvovel.android.downloader.data.DownloadItem
import ru.calvovel.android.downloader.data.DownloadTask

/**
 * An additional material finished downloading: its media delegates get the success, with a click
 * listener that opens the file.
 */
internal class LTBookDownloadManagerOnDownloadCompletedClosure2(
    private val downloadItem: DownloadItem,
    private val downloadTask: DownloadTask,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val artFile = LTBookDownloadManager.getArtFileFromLocalStorageUseCase(downloadItem.itemId) ?: return
        LTBookDownloadManager.notifyDownloadAdditionalMaterialsSuccess(
            artFile.getFileNameWithoutExtension(),
            artFile.id,
            DownloadClickListener(0, downloadTask, downloadItem)
        )
    }
}
