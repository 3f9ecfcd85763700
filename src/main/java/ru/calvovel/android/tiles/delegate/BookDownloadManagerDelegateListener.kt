/*
 * Adapts the book download manager's delegate callbacks into holder events. Each callback wraps
 * its arguments, unchanged, in the matching BookDownloadManagerEvent and dispatches it tagged with
 * the BookDownloadManager source. The holder drops the event unless that source is currently being
 * watched.
 */
package ru.calvovel.android.tiles.delegate

import ru.calvovel.android.downloader.book.LTBookDownloadManager

internal class BookDownloadManagerDelegateListener(
    private val holder: GlobalListenersHolderImpl,
) : LTBookDownloadManager.Delegate {
    /**
     * The notify flag is passed through untouched; deciding what it means is left to whoever
     * receives the event.
     */
    override fun onBookDeleted(bookId: Long, notify: Boolean) {
        holder.dispatchEvent(
            BookDownloadManagerEvent.OnBookDeleted(bookId = bookId, notify = notify),
            source = EventSource.BookDownloadManager,
        )
    }

    override fun onDownloadCancelled(bookId: Long, notify: Boolean) {
        holder.dispatchEvent(
            BookDownloadManagerEvent.OnDownloadCancelled(bookId = bookId, notify = notify),
            source = EventSource.BookDownloadManager,
        )
    }

    override fun onDownloadCompleted(bookId: Long) {
        holder.dispatchEvent(
            BookDownloadManagerEvent.OnDownloadCompleted(bookId = bookId),
            source = EventSource.BookDownloadManager,
        )
    }

    /**
     * errorCode is forwarded raw, with no mapping to a message or error type.
     */
    override fun onDownloadFailed(bookId: Long, errorCode: Int) {
        holder.dispatchEvent(
            BookDownloadManagerEvent.OnDownloadFailed(
                bookId = bookId,
                errorCode = errorCode
            ),
            source = EventSource.BookDownloadManager,
        )
    }

    /**
     * totalProgressPercent is passed on as reported, without clamping or throttling, so every
     * progress callback becomes one dispatch.
     */
    override fun onDownloadProgressChanged(bookId: Long, totalProgressPercent: Int) {
        holder.dispatchEvent(
            event = BookDownloadManagerEvent.OnDownloadProgressChanged(
                bookId = bookId,
                totalProgressPercent = totalProgressPercent
            ),
            source = EventSource.BookDownloadManager,
        )
    }

    override fun onDownloadStarted(bookId: Long) {
        holder.dispatchEvent(
            BookDownloadManagerEvent.OnDownloadStarted(bookId = bookId),
            source = EventSource.BookDownloadManager,
        )
    }

    /**
     * Fragment deletion carries only the book id, like the started and completed events.
     */
    override fun onFragmentDeleted(bookId: Long) {
        holder.dispatchEvent(
            BookDownloadManagerEvent.OnFragmentDeleted(bookId = bookId),
            source = EventSource.BookDownloadManager,
        )
    }
}
