/*
 * A timer job that collects download progress for every entry in mIds and passes the batch to
 * _notifyProgressChange on mProgressHandler's thread.
 */
package ru.calvovel.android.network.catalit;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TimerTask;

class LTBookDownloadManagerClosure7 extends TimerTask {

    final LTBookDownloadManager bookDownloadManager;
    LTBookDownloadManagerClosure7(LTBookDownloadManager bookDownloadManager) {
        this.bookDownloadManager = bookDownloadManager;
    }

    @Override
    public void run() {
        final List<Long> ids = new ArrayList<>(bookDownloadManager.mIds.size());
        final List<Map.Entry<Long, Integer>> progress = new ArrayList<>(bookDownloadManager.mIds.size());
        // Each entry's key is queried and its value is reported. The two lists stay parallel, so
        // ids.get(i) belongs to progress.get(i), and an entry without progress is left out of
        // both.
        for (Map.Entry<Long, Long> entry : bookDownloadManager.mIds.getEntrySet()) {
           Map.Entry<Long, Integer> p = bookDownloadManager._getDownloadProgress(entry.getKey());
           if (p != null) {
               ids.add(entry.getValue());
               progress.add(p);
           }
        }

        // Nothing is posted on a tick where no entry has progress.
        if (!ids.isEmpty()) {
            bookDownloadManager.mProgressHandler.post(() -> bookDownloadManager._notifyProgressChange(ids, progress));
        }
    }

}
