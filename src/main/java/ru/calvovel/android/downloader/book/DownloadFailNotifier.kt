/*
 * Captures a book id and error code, and reports that failure to an export delegate's
 * onDownloadFail when invoked.
 */
package ru.calvovel.android.downloader.book

import ru.calvovel.android.downloader.DownloadForExportDelegate

internal class DownloadFailNotifier(
    private val bookId: Long,
    private val errorCode: Int
) : (DownloadForExportDelegate) -> Unit {
    override fun invoke(downloadForExportDelegate: DownloadForExportDelegate) {
        downloadForExportDelegate.onDownloadFail(bookId, errorCode)
    }
}
