package ru.calvovel.android.downloader.book

import kotlinx.coroutines.CoroutineScope
import ru.calvovel.android.core.preferences.LTPreferences

/**
 * The files of the books kept by subscription are gone: each of them is marked as not downloaded
 * and the stored set is emptied.
 */
internal class LTBookDownloadManagerRemoveSubscriptionBooksFromDownloadedRegistryClosure : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val books = LTBookDownloadManager.downloadedSubscriptionBooks.toList()
        books.forEach { LTBookDownloadManager.markBookAsNotDownloaded(it) }
        LTBookDownloadManager.downloadedSubscriptionBooks.removeAll(books.toSet())
        LTPreferences.getInstance().putLongSet(
            "PREF_DOWNLOADED_SUBSCR_BOOKS",
            LTBookDownloadManager.downloadedSubscriptionBooks
        )
    }
}
