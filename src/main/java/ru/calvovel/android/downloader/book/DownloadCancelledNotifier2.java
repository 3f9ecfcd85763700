/*
 * Packages a download-cancelled event as a Function1: invoke casts its argument to Delegate and
 * calls onDownloadCancelled with the stored item id and flag.
 */
package ru.calvovel.android.downloader.book;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DownloadCancelledNotifier2 implements Function1 {
    public final long itemId;
    public final boolean flag;

    public DownloadCancelledNotifier2(long itemId, boolean flag) {
        this.itemId = itemId;
        this.flag = flag;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object delegateObject) {
        // Every Delegate receives this call; there is no subtype check, and a non-Delegate
        // argument makes the cast throw.
        long itemId = this.itemId;
        boolean flag = this.flag;
        ((LTBookDownloadManager.Delegate) delegateObject).onDownloadCancelled(itemId, flag);
        return Unit.INSTANCE;
    }
}
