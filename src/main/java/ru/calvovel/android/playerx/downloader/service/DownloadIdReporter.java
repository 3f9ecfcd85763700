/*
 * Captures a download id so that AudioDownloadAnalyticsTracker.applyFetchTime$lambda$1$lambda$0
 * can be called as a Function2 with that id plus the two invoke arguments.
 */
package ru.calvovel.android.playerx.downloader.service;

import kotlin.jvm.functions.Function2;

public final class DownloadIdReporter implements Function2 {
    public final long downloadId;

    public DownloadIdReporter(long downloadId) {
        this.downloadId = downloadId;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return AudioDownloadAnalyticsTracker.applyFetchTime$lambda$1$lambda$0(this.downloadId, (Long) obj, (AudioDownloadAnalyticsTracker.AdditionalDownloadInfo) obj2);
    }
}
