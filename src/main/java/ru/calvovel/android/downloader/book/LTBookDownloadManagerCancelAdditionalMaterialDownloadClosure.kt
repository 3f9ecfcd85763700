/*
 * A suspend closure that looks up the stored art file for a download item. If the file is found,
 * it announces that the item's additional-materials download was cancelled.
 */
package ru.calvovel.android.downloader.book

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import ru.calvovel.android.downloader.data.DownloadItem

internal class LTBookDownloadManagerCancelAdditionalMaterialDownloadClosure(
    private val downloadItem: DownloadItem
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val model = LTBookDownloadManager.getArtFileFromLocalStorageUseCase.invoke(downloadItem.itemId)
        // When no stored file is found, nothing is announced.
        if (model != null) {
            // The notice is launched in downloadScope rather than the given scope, so invoke
            // returns without waiting for it.
            LTBookDownloadManager.downloadScope.launch {
                LTBookDownloadManager.notifyDownloadAdditionalMaterialsCancelled(model.getFileNameWithoutExtension(), model.id, true)
            }
        }
    }
}
