/*
 * Snackbar action that logs the book id through the activity's logger, then asks
 * LTBookDownloadManager to download that book with the Reader source attached.
 */
package ru.calvovel.android.ui.activities

import ru.calvovel.android.commons.baseui.extended.LitresSnackbar
import ru.calvovel.android.core.models.analytic.SourceInternal
import ru.calvovel.android.downloader.book.LTBookDownloadManager

 class BookDownloadActionListener(private val activity: MainActivity, val bookId: Long) : LitresSnackbar.ActionListener {
    override fun onAction(snackbar: LitresSnackbar) {
        activity.logger.d("Download book source main $bookId")
        LTBookDownloadManager.downloadBook(bookId, SourceInternal.Reader)
    }
}
