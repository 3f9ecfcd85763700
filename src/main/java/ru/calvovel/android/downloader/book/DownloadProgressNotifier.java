/*
 * Callback that passes a captured item id and percentage to a download-manager delegate's progress
 * handler. The percentage is passed as given, with no clamping to any range here.
 */
package ru.calvovel.android.downloader.book;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DownloadProgressNotifier implements Function1 {
    public final long itemId;
    public final int percentage;

    public DownloadProgressNotifier(long itemId, int percentage) {
        this.itemId = itemId;
        this.percentage = percentage;
    }

    @Override
    public final Object invoke(Object obj) {
        ((LTBookDownloadManager.Delegate) obj).onDownloadProgressChanged(this.itemId, this.percentage);
        return Unit.INSTANCE;
    }
}
