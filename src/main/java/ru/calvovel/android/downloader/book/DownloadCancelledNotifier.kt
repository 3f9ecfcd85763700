/*
 * Holds a cancellation's key, book id and user-cancelled flag, and passes them to
 * onDownloadCancelled of each delegate it is invoked on.
 */
package ru.calvovel.android.downloader.book

internal class DownloadCancelledNotifier(
    private val key: String,
    private val bookId: Long,
    private val cancelledByUser: Boolean
) : Function1<LTBookDownloadManager.DownloadMediaDelegate, Unit> {
    override fun invoke(delegate: LTBookDownloadManager.DownloadMediaDelegate) {
        delegate.onDownloadCancelled(key, bookId, cancelledByUser)
    }
}
