package ru.calvovel.android.downloader.book

import kotlinx.coroutines.CoroutineScope
import ru.calvovel.android.downloader.data.DownloadItem

// Reports the given download task as failed with status code 28.
internal class LTBookDownloadManagerStartDownloadInternalClosure3(
    private val task: DownloadItem
) : suspend (CoroutineScope) -> Unit {
    /**
     * Each call reports the same task again, since nothing here records that a failure was already
     * sent.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        LTBookDownloadManager.notifyDownloadFail(task, 28)
    }
}
