/*
 * Binds one ClassifiedFailure into a two-argument function: each invoke forwards that failure,
 * plus the Long and AdditionalDownloadInfo it receives, to
 * AudioDownloadAnalyticsTracker.applyFailure$lambda$3$lambda$0.
 */
package ru.calvovel.android.playerx.downloader.service;

import kotlin.jvm.functions.Function2;

public final class ClassifiedFailureReporter implements Function2 {
    public final AudioDownloadAnalyticsTracker.ClassifiedFailure failure;

    public ClassifiedFailureReporter(AudioDownloadAnalyticsTracker.ClassifiedFailure classifiedFailure) {
        this.failure = classifiedFailure;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return AudioDownloadAnalyticsTracker.applyFailure$lambda$3$lambda$0(this.failure, (Long) obj, (AudioDownloadAnalyticsTracker.AdditionalDownloadInfo) obj2);
    }
}
