/*
 * A suspend closure that only calls LTBookDownloadManager.initDownloadedBooks and ignores the
 * scope it is given.
 */
package ru.calvovel.android.downloader.book

import kotlinx.coroutines.CoroutineScope

internal class LTBookDownloadManagerClosure : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        LTBookDownloadManager.initDownloadedBooks()
    }
}
