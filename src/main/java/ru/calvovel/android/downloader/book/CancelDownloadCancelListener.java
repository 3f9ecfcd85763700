/*
 * Cancels one item's download when its dialog is cancelled, by passing the captured item's id to
 * the shared LTBookDownloadManager singleton, then dismisses the dialog so it does not stay on
 * screen.
 */
package ru.calvovel.android.downloader.book;

import android.content.DialogInterface;

import ru.calvovel.android.downloader.data.DownloadItem;

public final class CancelDownloadCancelListener implements DialogInterface.OnCancelListener {
    public final DownloadItem downloadItem;

    public CancelDownloadCancelListener(DownloadItem downloadItem) {
        this.downloadItem = downloadItem;
    }

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        LTBookDownloadManager.INSTANCE.cancelDownloadTextBookOrAdditionalMaterial(this.downloadItem.getItemId());
        dialogInterface.dismiss();
    }
}
