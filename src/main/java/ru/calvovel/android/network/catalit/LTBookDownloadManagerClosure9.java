/*
 * Off the main thread, reads each given pair's download status through _getDownloadInfo. For every
 * pair whose status is successful, posts _didCompleteDownload with the pair's key to
 * mProgressHandler.
 */
package ru.calvovel.android.network.catalit;

import android.app.DownloadManager;
import android.database.Cursor;
import android.os.AsyncTask;

import java.util.Map;
import java.util.Set;

class LTBookDownloadManagerClosure9 extends AsyncTask<Void, Void, Void> {

    final Set<Map.Entry<Long, Long>> ids;
    final LTBookDownloadManager bookDownloadManager;

    LTBookDownloadManagerClosure9(LTBookDownloadManager bookDownloadManager, Set<Map.Entry<Long, Long>> ids) {
        this.bookDownloadManager = bookDownloadManager;
        this.ids = ids;
    }

    @Override
    protected Void doInBackground(Void... args) {
        for (final Map.Entry<Long, Long> e : ids) {
            Cursor cur = bookDownloadManager._getDownloadInfo(e.getKey());
            // A null cursor skips the entry, and any non-null cursor is closed before the next
            // entry whatever its status.
            if (cur != null) {
                int status = cur.getInt(cur.getColumnIndex(DownloadManager.COLUMN_STATUS));
                if (DownloadManager.STATUS_SUCCESSFUL == status) {
                    // e is a fresh final variable on each iteration, so each posted lambda keeps
                    // its own key.
                    bookDownloadManager.mProgressHandler.post(() -> bookDownloadManager._didCompleteDownload(e.getKey()));
                }

                if (!cur.isClosed()) {
                    cur.close();
                }
            }
        }

        return null;
    }
}
