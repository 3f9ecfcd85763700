/*
 * A suspend lambda object that finishes a completed book download by clearing its stored file
 * type, checking completion tracking, removing it from downloadingBookIds and notifying delegates.
 */
package ru.calvovel.android.downloader.book

import kotlinx.coroutines.CoroutineScope
import ru.calvovel.android.core.preferences.LTPreferences

internal class LTBookDownloadManagerNotifyDownloadCompleteClosure(
    private val bookId: Long
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The key is the FILE_TYPE_ prefix plus the id, such as FILE_TYPE_42 for book 42.
        LTPreferences.getInstance().getmPrefs().edit().remove("FILE_TYPE_" + bookId).apply()
        // This runs while the book is still listed in downloadingBookIds.
        LTBookDownloadManager.trackIfComplete(bookId)
        LTBookDownloadManager.downloadingBookIds.remove(bookId)
        LTBookDownloadManager.delegates.removeNulled()
        LTBookDownloadManager.delegates.forAllDo(DownloadCompletedNotifier(bookId))
    }
}
