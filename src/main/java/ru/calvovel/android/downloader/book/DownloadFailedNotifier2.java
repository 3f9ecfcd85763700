/*
 * Packages a download failure as a Function1: invoke casts its argument to Delegate and calls
 * onDownloadFailed with the stored item id and error code.
 */
package ru.calvovel.android.downloader.book;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DownloadFailedNotifier2 implements Function1 {
    public final int errorCode;
    public final long itemId;

    public DownloadFailedNotifier2(long itemId, int errorCode) {
        this.itemId = itemId;
        this.errorCode = errorCode;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object delegateObject) {
        // There is no subtype check, so any Delegate gets the call; a non-Delegate argument makes
        // the cast throw.
        long itemId = this.itemId;
        int errorCode = this.errorCode;
        ((LTBookDownloadManager.Delegate) delegateObject).onDownloadFailed(itemId, errorCode);
        return Unit.INSTANCE;
    }
}
