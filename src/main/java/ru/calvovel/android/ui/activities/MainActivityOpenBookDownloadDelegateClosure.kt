/*
 * Watches book downloads for one book ID and closes the progress dialog when that download ends in
 * any way. Completion opens the book with the stored source, and failure hands the error code to
 * the activity. Every ending also unregisters the activity's download delegate, so later events
 * stop arriving. Events for other book IDs are ignored.
 */
package ru.calvovel.android.ui.activities

import ru.calvovel.android.downloader.book.LTBookDownloadManager
import ru.calvovel.android.ui.dialogs.LTDialog

class MainActivityOpenBookDownloadDelegateClosure(private val bookId: Long, private val activity: MainActivity, private val source: String) :
    LTBookDownloadManager.Delegate {
    override fun onDownloadCancelled(bookId: Long, notify: Boolean) {
        if (bookId == this.bookId) {
            LTDialog.closeProgressDialog()
            LTBookDownloadManager.removeDelegate(activity.mDownloadDelegate)
        }
    }

    override fun onDownloadCompleted(bookId: Long) {
        if (bookId == this.bookId) {
            LTDialog.closeProgressDialog()
            activity.eBookLauncherLazy.openBookAsync(bookId, source)
            LTBookDownloadManager.removeDelegate(activity.mDownloadDelegate)
        }
    }

    override fun onDownloadFailed(bookId: Long, errorCode: Int) {
        if (bookId == this.bookId) {
            LTDialog.closeProgressDialog()
            LTBookDownloadManager.removeDelegate(activity.mDownloadDelegate)
            activity.onDownloadFailed(bookId, errorCode)
        }
    }
}
