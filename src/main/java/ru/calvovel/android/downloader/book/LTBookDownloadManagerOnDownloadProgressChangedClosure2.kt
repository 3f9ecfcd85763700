package ru.calvovel.android.downloader.book

import kotlinx.coroutines.CoroutineScope
import ru.calvovel.android.downloader.data.DownloadTask

/**
 * Service progress of one task: the item's chapter gets the byte counts, the book the percent.
 * A task that no item tracks is ignored.
 */
internal class LTBookDownloadManagerOnDownloadProgressChangedClosure2(
    private val currentBytes: Long?,
    private val totalBytes: Long?,
    private val task: DownloadTask?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val taskId = task?.id ?: return
        val item = LTBookDownloadManager.downloadItems.values.firstOrNull { it.downloadTaskId == taskId } ?: return
        val current = currentBytes ?: 0L
        val total = totalBytes ?: 0L
        item.chapter?.let {
            LTBookDownloadManager.onChapterDownloadProgressChanged(item.itemId, it, current, total)
        }
        if (total > 0L) {
            LTBookDownloadManager.onDownloadProgressChanged(item.itemId, (current * 100 / total).toInt())
        }
    }
}
