/*
 * Callback that reports a failed download to a download-manager delegate. It keeps the whole
 * DownloadItem but reads the item's id only when invoked, and passes that id with the captured
 * error code.
 */
package ru.calvovel.android.downloader.book;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import ru.calvovel.android.downloader.data.DownloadItem;

public final class DownloadFailedItemNotifier implements Function1 {
    public final int errorCode;
    public final DownloadItem downloadItem;

    public DownloadFailedItemNotifier(DownloadItem downloadItem, int errorCode) {
        this.downloadItem = downloadItem;
        this.errorCode = errorCode;
    }

    @Override
    public final Object invoke(Object obj) {
        ((LTBookDownloadManager.Delegate) obj).onDownloadFailed(this.downloadItem.getItemId(), this.errorCode);
        return Unit.INSTANCE;
    }
}
