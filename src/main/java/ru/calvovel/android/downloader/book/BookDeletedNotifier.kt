/*
 * Wraps a book id and storage flag for delivery to a delegate's onBookDeleted callback.
 */
package ru.calvovel.android.downloader.book

internal class BookDeletedNotifier(
    private val bookId: Long,
    private val fromStorage: Boolean
) : (LTBookDownloadManager.Delegate) -> Unit {
    override fun invoke(delegate: LTBookDownloadManager.Delegate) {
        delegate.onBookDeleted(bookId, fromStorage)
    }
}
