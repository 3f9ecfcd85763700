/*
 * Starts downloads for a list of items when a dialog button is clicked: it marks the manager
 * initialized, gives each item a FULL download task id, then hands each item to
 * prepareToStartDownload and dismisses the dialog.
 */
package ru.calvovel.android.downloader.book;

import android.content.DialogInterface;

import java.util.Iterator;
import java.util.List;

import ru.calvovel.android.downloader.DownloaderService;
import ru.calvovel.android.downloader.data.DownloadItem;
import ru.calvovel.android.downloader.data.DownloadTask;

public final class StartAllDownloadsClickListener implements DialogInterface.OnClickListener {
    public final List items;

    public StartAllDownloadsClickListener(List items) {
        this.items = items;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        List list = this.items;
        // Set before either loop runs, so it is true even when the list is empty.
        LTBookDownloadManager.isInitialized = true;
        for (Object item : list) {
            DownloaderService downloaderService = LTBookDownloadManager.downloaderService;
            // If the service is null or createDownloadTask returns null, the item's task id is set
            // to null instead of being left as it was.
            DownloadTask task;
            ((DownloadItem) item).setDownloadTaskId((downloaderService == null || (task = downloaderService.createDownloadTask(DownloadTask.DownloadTaskType.FULL)) == null) ? null : task.getId());
        }
        // Two passes: every item has its task id set before any item is prepared.
        Iterator iterator = list.iterator();
        while (iterator.hasNext()) {
            LTBookDownloadManager.INSTANCE.prepareToStartDownload((DownloadItem) iterator.next());
        }
        dialogInterface.dismiss();
    }
}
