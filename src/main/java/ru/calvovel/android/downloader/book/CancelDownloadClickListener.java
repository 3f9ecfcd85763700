/*
 * Dialog button handler that cancels one item's download by passing the captured item's id to the
 * LTBookDownloadManager singleton, then dismisses the dialog; the index of the pressed button is
 * ignored.
 */
package ru.calvovel.android.downloader.book;

import android.content.DialogInterface;

import ru.calvovel.android.downloader.data.DownloadItem;

public final class CancelDownloadClickListener implements DialogInterface.OnClickListener {
    public final DownloadItem downloadItem;

    public CancelDownloadClickListener(DownloadItem downloadItem) {
        this.downloadItem = downloadItem;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        LTBookDownloadManager.INSTANCE.cancelDownloadTextBookOrAdditionalMaterial(this.downloadItem.getItemId());
        dialogInterface.dismiss();
    }
}
