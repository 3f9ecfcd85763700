/*
 * Callback that, when invoked with any download-manager delegate, reports that the download of the
 * captured item id completed; any other argument type makes the cast fail.
 */
package ru.calvovel.android.downloader.book;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DownloadCompletedNotifier implements Function1 {
    public final long itemId;

    public DownloadCompletedNotifier(long itemId) {
        this.itemId = itemId;
    }

    @Override
    public final Object invoke(Object obj) {
        ((LTBookDownloadManager.Delegate) obj).onDownloadCompleted(this.itemId);
        return Unit.INSTANCE;
    }
}
