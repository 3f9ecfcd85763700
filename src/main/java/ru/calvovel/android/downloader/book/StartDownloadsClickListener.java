/*
 * Dialog click handler that starts several downloads at once. It marks LTBookDownloadManager as
 * initialized, gives every item a newly created FULL download task id, and only then passes each
 * item to prepareToStartDownload before dismissing the dialog.
 */
package ru.calvovel.android.downloader.book;

import android.content.DialogInterface;

import java.util.List;

import ru.calvovel.android.downloader.DownloaderService;
import ru.calvovel.android.downloader.data.DownloadItem;
import ru.calvovel.android.downloader.data.DownloadTask;

public final class StartDownloadsClickListener implements DialogInterface.OnClickListener {
    public final List downloadItems;

    public StartDownloadsClickListener(List downloadItems) {
        this.downloadItems = downloadItems;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        DownloadTask downloadTask;
        LTBookDownloadManager.isInitialized = true;
        for (DownloadItem downloadItem : (Iterable<DownloadItem>) this.downloadItems) {
            // The service is read again for each item, so every item gets its own task rather than
            // sharing one.
            DownloaderService downloaderService = LTBookDownloadManager.downloaderService;
            // If there is no service, or task creation returns null, the item's task id is set to
            // null rather than left unchanged.
            Integer taskId = null;
            if (downloaderService != null && (downloadTask = downloaderService.createDownloadTask(DownloadTask.DownloadTaskType.FULL)) != null) {
                taskId = downloadTask.getId();
            }
            downloadItem.setDownloadTaskId(taskId);
        }
        LTBookDownloadManager manager = LTBookDownloadManager.INSTANCE;
        // This separate pass means every task id is assigned before preparation of any item
        // begins.
        for (DownloadItem item : (Iterable<DownloadItem>) this.downloadItems) {
            manager.prepareToStartDownload(item);
        }
        dialogInterface.dismiss();
    }
}
