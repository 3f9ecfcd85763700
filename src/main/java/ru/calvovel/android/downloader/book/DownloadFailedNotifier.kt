/*
 * Holds a failure's key, book id and error code, and passes them to onDownloadFailed of each
 * delegate it is invoked on.
 */
package ru.calvovel.android.downloader.book

internal class DownloadFailedNotifier(
    private val key: String,
    private val bookId: Long,
    private val errorCode: Int
) : Function1<LTBookDownloadManager.DownloadMediaDelegate, Unit> {
    override fun invoke(delegate: LTBookDownloadManager.DownloadMediaDelegate) {
        delegate.onDownloadFailed(key, bookId, errorCode)
    }
}
