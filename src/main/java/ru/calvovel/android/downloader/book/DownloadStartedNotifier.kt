/*
 * Bundles a media id and book id so that a media delegate can be told the download started.
 */
package ru.calvovel.android.downloader.book

internal class DownloadStartedNotifier(
    private val mediaId: String,
    private val bookId: Long
) : (LTBookDownloadManager.DownloadMediaDelegate) -> Unit {
    override fun invoke(delegate: LTBookDownloadManager.DownloadMediaDelegate) {
        delegate.onDownloadStarted(mediaId, bookId)
    }
}
