package ru.calvovel.android.downloader.book

import kotlinx.coroutines.CoroutineScope
import ru.calvovel.android.core.models.analytic.getArtType
import ru.calvovel.android.downloader.data.DownloadItem

/** Reports the shown no-Wi-Fi alert for the book of [task]; yields null when the book is unknown. */
internal class LTBookDownloadManagerCheckNetworkStateClosure(
    private val task: DownloadItem
) : suspend (CoroutineScope) -> Unit? {
    /**
     * Returns Unit after logging the alert, or null when the book has no info, so callers can tell
     * the cases apart.
     */
    override suspend fun invoke(scope: CoroutineScope): Unit? {
        return LTBookDownloadManager.miniBookRepository.getListBookInfoById(task.itemId)?.let { book ->
            LTBookDownloadManager.networkAnalytics.noWifiAlertShowed(book.getArtType())
            Unit
        }
    }
}
