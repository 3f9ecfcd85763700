/*
 * Carries a media id, book id and click listener, and passes all three to a media delegate's
 * onDownloadSuccess when the instance is called as a function.
 */
package ru.calvovel.android.downloader.book

import android.view.View

internal class DownloadSuccessNotifier(
    private val mediaId: String,
    private val bookId: Long,
    private val clickListener: View.OnClickListener
) : (LTBookDownloadManager.DownloadMediaDelegate) -> Unit {
    override fun invoke(delegate: LTBookDownloadManager.DownloadMediaDelegate) {
        delegate.onDownloadSuccess(mediaId, bookId, clickListener)
    }
}
