/*
 * When a dialog covering several items is cancelled, reports each captured item to the
 * LTBookDownloadManager singleton as a failed download with code 13, then dismisses the dialog.
 */
package ru.calvovel.android.downloader.book;

import android.content.DialogInterface;

import java.util.List;

import ru.calvovel.android.downloader.data.DownloadItem;

public final class CancelDownloadsCancelListener implements DialogInterface.OnCancelListener {
    public final List downloadItems;

    public CancelDownloadsCancelListener(List downloadItems) {
        this.downloadItems = downloadItems;
    }

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        // The raw list is cast to DownloadItem elements, so any other element type throws
        // ClassCastException here.
        for (DownloadItem downloadItem : (List<DownloadItem>) this.downloadItems) {
            LTBookDownloadManager.INSTANCE.notifyDownloadFail(downloadItem, 13);
        }
        dialogInterface.dismiss();
    }
}
