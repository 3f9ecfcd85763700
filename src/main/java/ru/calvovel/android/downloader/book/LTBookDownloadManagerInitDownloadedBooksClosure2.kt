/*
 * Rebuilds the in-memory downloaded-book state: initializes the ids repository cache, then refills
 * the subscription book set from the PREF_DOWNLOADED_SUBSCR_BOOKS preference.
 */
package ru.calvovel.android.downloader.book

import kotlinx.coroutines.CoroutineScope
import ru.calvovel.android.core.preferences.LTPreferences

internal class LTBookDownloadManagerInitDownloadedBooksClosure2 : suspend (CoroutineScope) -> Boolean {

    override suspend fun invoke(scope: CoroutineScope): Boolean {
        LTBookDownloadManager.downloadedBookIdsRepository.initInMemoryCache()
        // Clearing first makes this a replacement rather than a merge; the result is addAll's,
        // false when no stored id was added.
        LTBookDownloadManager.downloadedSubscriptionBooks.clear()
        return LTBookDownloadManager.downloadedSubscriptionBooks.addAll(
            LTPreferences.getInstance().getLongSet("PREF_DOWNLOADED_SUBSCR_BOOKS")
        )
    }
}
