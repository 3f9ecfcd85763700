/*
 * Callback that reports a failed download to a download-manager delegate, passing on a captured
 * item id and error code; unlike the chapter callbacks it needs no ChapterDelegate check.
 */
package ru.calvovel.android.downloader.book;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DownloadFailedNotifier implements Function1 {
    public final int errorCode;
    public final long itemId;

    public DownloadFailedNotifier(long itemId, int errorCode) {
        this.itemId = itemId;
        this.errorCode = errorCode;
    }

    @Override
    public final Object invoke(Object obj) {
        ((LTBookDownloadManager.Delegate) obj).onDownloadFailed(this.itemId, this.errorCode);
        return Unit.INSTANCE;
    }
}
