/*
 * Runs when a permission request made before deleting one book's files is answered. On grant, a
 * non-audio book's files and fragment files are deleted here and a deleted notice may be posted.
 * An audio book is instead marked not downloaded on request, and its deletion is handed to the
 * bound service. On denial no file is touched, and only the download state may be reset.
 */
package ru.calvovel.android.network.catalit;

import ru.calvovel.android.commons.baseui.activity.PermissionActivity;

import timber.log.Timber;

class LTBookDownloadManagerClosure6 implements PermissionActivity.PermissionHandler {

    final long bookId;
    final boolean updateDownloadState;
    final boolean notify;
    final LTBookDownloadManager bookDownloadManager;

    LTBookDownloadManagerClosure6(LTBookDownloadManager bookDownloadManager, long bookId, boolean updateDownloadState,
                                  boolean notify) {
        this.bookDownloadManager = bookDownloadManager;
        this.bookId = bookId;
        this.updateDownloadState = updateDownloadState;
        this.notify = notify;
    }

    @Override
    public void onPermissionGranted() {
        if (!bookDownloadManager.getBookWithDrmInfo(bookId).isAudio()) {
            bookDownloadManager._deleteBookFiles(bookId, updateDownloadState);
            bookDownloadManager._deleteBookFragmentFiles(bookId, notify, updateDownloadState);
            // The notice is posted rather than called, so _notifyBookDeleted runs on
            // mNotifyHandler's thread after both deletions have returned.
            if (notify)
                bookDownloadManager.mNotifyHandler.post(() -> bookDownloadManager._notifyBookDeleted(bookId));
        } else {
            if (updateDownloadState) {
                bookDownloadManager._markBookAsNotDownloaded(bookId);
            }
            // When the service is not bound, the audio files stay in place and only the state
            // change above takes effect.
            if (bookDownloadManager.bound) {
                bookDownloadManager.service.deleteBookFiles(bookId, notify);
            }
        }
        Timber.d("Delete book files completed for book " + bookId);
    }

    @Override
    public void onPermissionDenied() {
        if (updateDownloadState) {
            bookDownloadManager._markBookAsNotDownloaded(bookId);
        }
        Timber.d("Delete book files failed for book " + bookId);
    }
}
