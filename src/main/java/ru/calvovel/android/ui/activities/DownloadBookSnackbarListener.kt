/*
 * When the snackbar action is pressed, logs the stored book id and then starts downloading that
 * book, tagging the request with the Reader source.
 */
package ru.calvovel.android.ui.activities

import ru.calvovel.android.commons.baseui.extended.LitresSnackbar
import ru.calvovel.android.core.models.analytic.SourceInternal
import ru.calvovel.android.downloader.book.LTBookDownloadManager

/**
 * ActionListener for snackbar.
 */
class DownloadBookSnackbarListener(
    private val activity: MainActivity,
    private val bookId: Long
) : LitresSnackbar.ActionListener {

    override fun onAction(snackbar: LitresSnackbar) {
        activity.logger.d("Download book source main $bookId")
        LTBookDownloadManager.downloadBook(bookId, SourceInternal.Reader)
    }

}
