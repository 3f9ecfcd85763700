/*
 * Dialog click handler that starts one item's download: it marks LTBookDownloadManager as
 * initialized, passes the item to prepareToStartDownload, then dismisses the dialog.
 */
package ru.calvovel.android.downloader.book;

import android.content.DialogInterface;

import ru.calvovel.android.downloader.data.DownloadItem;

public final class StartDownloadClickListener implements DialogInterface.OnClickListener {
    public final DownloadItem downloadItem;

    public StartDownloadClickListener(DownloadItem downloadItem) {
        this.downloadItem = downloadItem;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // The flag is set before preparing, so the manager already counts as initialized during
        // that call.
        LTBookDownloadManager.isInitialized = true;
        LTBookDownloadManager.INSTANCE.prepareToStartDownload(this.downloadItem);
        dialogInterface.dismiss();
    }
}
