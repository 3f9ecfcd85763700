/*
 * A suspend lambda object that handles a failed download item by looking up its art file by item
 * id and, when one exists, reporting an additional-materials failure with the file's base name, id
 * and error code.
 */
package ru.calvovel.android.downloader.book

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import ru.calvovel.android.downloader.data.DownloadItem

internal class LTBookDownloadManagerNotifyDownloadFailClosure(
    private val downloadItem: DownloadItem,
    private val error: Int
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // A null lookup result means nothing is reported.
        LTBookDownloadManager.getArtFileFromLocalStorageUseCase(downloadItem.itemId)?.let { artFile ->
            LTBookDownloadManager.downloadScope.launch {
                LTBookDownloadManager.notifyDownloadAdditionalMaterialsFailed(
                    artFile.getFileNameWithoutExtension(),
                    artFile.id,
                    error
                )
            }
        }
    }
}
