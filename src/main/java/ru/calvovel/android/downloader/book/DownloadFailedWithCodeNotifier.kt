/*
 * Holds a media id, book id and error code, and forwards all three to a media delegate's
 * onDownloadFailed when invoked.
 */
package ru.calvovel.android.downloader.book

internal class DownloadFailedWithCodeNotifier(
    private val mediaId: String,
    private val bookId: Long,
    private val errorCode: Int
) : (LTBookDownloadManager.DownloadMediaDelegate) -> Unit {
    override fun invoke(delegate: LTBookDownloadManager.DownloadMediaDelegate) {
        delegate.onDownloadFailed(mediaId, bookId, errorCode)
    }
}
