/*
 * Packages a failure for a DownloadItem as a Function1: invoke casts its argument to Delegate and
 * reports the item's id with the stored error code.
 */
package ru.calvovel.android.downloader.book;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import ru.calvovel.android.downloader.data.DownloadItem;

public final class DownloadItemFailureNotifier implements Function1 {
    public final int errorCode;
    public final DownloadItem downloadItem;

    public DownloadItemFailureNotifier(DownloadItem downloadItem, int errorCode) {
        this.downloadItem = downloadItem;
        this.errorCode = errorCode;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object delegateObject) {
        int errorCode = this.errorCode;
        // getItemId is called at invoke time, so the delegate gets whatever id the item holds when
        // notified, not at construction.
        DownloadItem downloadItem = this.downloadItem;
        ((LTBookDownloadManager.Delegate) delegateObject).onDownloadFailed(downloadItem.getItemId(), errorCode);
        return Unit.INSTANCE;
    }
}
