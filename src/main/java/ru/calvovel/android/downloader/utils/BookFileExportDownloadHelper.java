/*
 * Runs one book download for export at a time and shows a progress dialog while it runs.
 * Construction registers the instance as an export delegate with LTBookDownloadManager, which then
 * calls onDownloadComplete or onDownloadFail. downloadBookForExport cancels any export still in
 * progress, then stores the callbacks and book ID and starts the download. A failure for the
 * current book is reported through errorCallback, while success is reported through fileWasSaved.
 * The progress dialog and bookId are state shared by the request path and the callback path.
 */
package ru.calvovel.android.downloader.utils;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;

import androidx.annotation.Nullable;

import ru.calvovel.android.core.lifecycle.ActivityShownObserver;
import ru.calvovel.android.core.models.book.ServerListBookInfo;
import ru.calvovel.android.downloader.DownloadForExportDelegate;
import ru.calvovel.android.downloader.R;
import ru.calvovel.android.downloader.book.LTBookDownloadManager;

/**
 * Download Book for export helper
 *
 */
public class BookFileExportDownloadHelper implements DownloadForExportDelegate {
    /**
     * -1 means no export is in progress; any other value is the book whose failures this instance
     * reports.
     */
    public long bookId = -1;
    /**
     * Assigned on the UI thread inside showProgressDialog, so it may still be null right after
     * that method returns.
     */
    public ProgressDialog progressDialog;

    public SuccessCallback successCallback;
    public ErrorCallback errorCallback;

    public BookFileExportDownloadHelper() {
        // Registration happens in the constructor, so every instance receives delegate calls from
        // construction on.
        LTBookDownloadManager.INSTANCE.addDelegateForExport(this);
    }

    public void cancelDownloadBookForExport(long bookId) {
        // Cleared first, so a later failure reported for the cancelled book no longer matches and
        // is ignored.
        this.bookId = -1;
        LTBookDownloadManager.INSTANCE.cancelDownload(bookId);
        closeProgressDialog();
    }

    public void closeProgressDialog() {
        if (progressDialog != null) {
            try {
                progressDialog.dismiss();
            } catch (Exception e) {
                //nothing to do
            }
            progressDialog = null;
        }
    }

    public void downloadBookForExport(long bookId, SuccessCallback successCallback, ErrorCallback errorCallback) {
        // A second request replaces the first. For example, starting book 7 while book 5 runs
        // cancels book 5 and closes its dialog before book 7 starts.
        if (this.bookId != -1) {
            cancelDownloadBookForExport(this.bookId);
        }
        this.successCallback = successCallback;
        this.errorCallback = errorCallback;
        this.bookId = bookId;
        LTBookDownloadManager.INSTANCE.downloadBookForExport(bookId);
        showProgressDialog(R.string.book_card_loading_text);
    }

    public void fileWasSaved(@Nullable String filePath) {
        // successCallback is set only by downloadBookForExport, so that method must have run
        // first.
        successCallback.onSuccess(filePath);
    }

    @Override
    public void onDownloadComplete(ServerListBookInfo bookInfo, @Nullable String filePath) {
        // Closes the dialog for any completed download, without comparing the book ID.
        closeProgressDialog();
    }

    @Override
    public void onDownloadFail(long bookId, int errorCode) {
        // Failures are only handled for the export this instance started.
        if (bookId != this.bookId) {
            return;
        }
        closeProgressDialog();
        errorCallback.onError(errorCode);
    }

    @Deprecated
    public void showProgressDialog(int messageId) {
        Context context = ActivityShownObserver.INSTANCE.getCurrentShownActivity();
        if (context == null) {
            return;
        }
        // The message is resolved before the old dialog is closed. With no shown activity, the
        // method returns early: nothing changes and no dialog appears.
        String message = context.getString(messageId);

        closeProgressDialog();
        final Activity currentActivity = ActivityShownObserver.INSTANCE.getCurrentShownActivity();
        if (currentActivity != null) {
            // The dialog is built and shown on the UI thread, possibly after this method has
            // returned.
            currentActivity.runOnUiThread(
                    new Runnable() {
                        public void run() {
                            progressDialog = new ProgressDialog(currentActivity);
                            progressDialog.setMessage(message);
                            progressDialog.setIndeterminate(true);
                            progressDialog.show();
                        }
                    });
        }
    }

    public interface SuccessCallback {
        void onSuccess(String savedFilePath);
    }

    public interface ErrorCallback {
        void onError(int errorType);
    }
}
