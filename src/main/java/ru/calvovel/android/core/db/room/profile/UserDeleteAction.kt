/*
 * Deletes the user row whose _id equals bookId when mode is 0; otherwise passes bookId to a
 * download delegate's onDownloadStarted.
 */
package ru.calvovel.android.core.db.room.profile

import androidx.sqlite.SQLiteConnection

import ru.calvovel.android.downloader.book.LTBookDownloadManager

class UserDeleteAction(
    val bookId: Long,
    val mode: Int
) : (Any?) -> Unit {

    override fun invoke(p1: Any?) {
        // Any nonzero mode takes this branch, and a p1 of the wrong type throws
        // ClassCastException.
        if (mode != 0) {
            p1 as LTBookDownloadManager.Delegate
            p1.onDownloadStarted(bookId)
        } else {
            p1 as SQLiteConnection
            val statement = p1.prepare("DELETE FROM user WHERE _id = ?")
            try {
                statement.bindLong(1, bookId)
                statement.step()
            } finally {
                statement.close()
            }
        }
    }
}
