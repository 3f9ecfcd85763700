/*
 * Coroutine body that queues one additional material for download into the given uri. It builds a
 * DownloadItem from a generated id and the material's mediaId. Only when the manager is active and
 * the downloader service yields a FULL task does it link the item to that task, register it and
 * start it.
 */
package ru.calvovel.android.downloader.book

import android.net.Uri
import kotlinx.coroutines.CoroutineScope
import ru.calvovel.android.core.models.artfiles.AdditionalMaterial
import ru.calvovel.android.downloader.data.DownloadItem
import ru.calvovel.android.downloader.data.DownloadSourceType
import ru.calvovel.android.downloader.data.DownloadTask

internal class LTBookDownloadManagerDownloadAdditionalMaterialsClosure2(
    private val additionalMaterial: AdditionalMaterial,
    private val uri: Uri,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val downloadItem = DownloadItem(
            LTBookDownloadManager.idGenerator.next,
            DownloadSourceType.ADDITIONAL_MATERIAL,
            additionalMaterial.mediaId,
            copyFileUri = uri
        )

        // When the manager is inactive, the item is built but dropped: nothing is logged, stored
        // or started.
        if (LTBookDownloadManager.active) {
            LTBookDownloadManager.logger.d(
                "Start download additional materials with mediaId: " +
                        additionalMaterial.mediaId
            )

            val downloadTask = LTBookDownloadManager.downloaderService?.createDownloadTask(
                DownloadTask.DownloadTaskType.FULL
            )
            // A null service or a null task leaves the item unregistered and not started.
            if (downloadTask != null) {
                downloadItem.downloadTaskId = downloadTask.id
                // The item is stored under its own id before prepareToStartDownload runs, so it is
                // already in downloadItems when startup begins.
                LTBookDownloadManager.downloadItems[downloadItem.id] = downloadItem
                LTBookDownloadManager.prepareToStartDownload(downloadItem)
            }

        }
    }
}
