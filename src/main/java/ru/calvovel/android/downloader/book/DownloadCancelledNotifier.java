/*
 * Callback that, when invoked with a download-manager delegate, reports that the item's download
 * was cancelled, passing the item id and the captured boolean flag on unchanged.
 */
package ru.calvovel.android.downloader.book;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DownloadCancelledNotifier implements Function1 {
    public final boolean flag;
    public final long itemId;

    public DownloadCancelledNotifier(long itemId, boolean flag) {
        this.itemId = itemId;
        this.flag = flag;
    }

    @Override
    public final Object invoke(Object obj) {
        ((LTBookDownloadManager.Delegate) obj).onDownloadCancelled(this.itemId, this.flag);
        return Unit.INSTANCE;
    }
}
