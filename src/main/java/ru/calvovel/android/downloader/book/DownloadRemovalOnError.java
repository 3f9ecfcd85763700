/*
 * Function1 callback that receives a Throwable and removes an item id from
 * LTBookDownloadManager.downloadingBookIds, unless a matching download is still queued in
 * downloadItems. The throwable itself is never inspected.
 */
package ru.calvovel.android.downloader.book;

import java.util.Collection;
import java.util.Iterator;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import ru.calvovel.android.downloader.data.DownloadItem;

public final class DownloadRemovalOnError implements Function1 {
    public final long itemId;

    public DownloadRemovalOnError(long itemId) {
        this.itemId = itemId;
    }

    @Override
    public final Object invoke(Object obj) {
        Throwable throwable = (Throwable) obj;
        Collection downloadItems = LTBookDownloadManager.downloadItems.values();
        // An empty downloadItems map means nothing can still need the id, so it is removed at
        // once.
        boolean isEmpty = downloadItems.isEmpty();
        long itemId = this.itemId;
        // The id stays marked as downloading while a non-export download of it is still queued
        if (isEmpty) {
            LTBookDownloadManager.downloadingBookIds.remove(itemId);
        } else {
            Iterator iterator = downloadItems.iterator();
            // The loop stops at the first queued item with the same id that is not for export, and
            // the id is kept; matches that are only for export do not count. If the loop reaches
            // the end, the id is removed. Example: queued items for id 5, one for export and one
            // not, keep id 5.
            while (true) {
                if (iterator.hasNext()) {
                    DownloadItem downloadItem = (DownloadItem) iterator.next();
                    if (downloadItem.getItemId() == itemId && !downloadItem.isForExport()) {
                        break;
                    }
                } else {
                    LTBookDownloadManager.downloadingBookIds.remove(itemId);
                    break;
                }
            }
        }
        return Unit.INSTANCE;
    }
}
