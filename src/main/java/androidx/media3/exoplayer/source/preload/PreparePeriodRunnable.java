/*
 * Defers one call to periodPreparer.a, with the stored media period and period id, until the
 * runnable is run.
 */
package androidx.media3.exoplayer.source.preload;

import androidx.media3.exoplayer.source.MediaPeriod;
import androidx.media3.exoplayer.source.MediaSource;

public final class PreparePeriodRunnable implements Runnable {
    public final PreloadMediaSource.b_2 a;
    public final MediaPeriod b;
    public final MediaSource.MediaPeriodId c;

    public PreparePeriodRunnable(PreloadMediaSource.b_2 periodPreparer, MediaPeriod mediaPeriod, MediaSource.MediaPeriodId periodId) {
        this.a = periodPreparer;
        this.b = mediaPeriod;
        this.c = periodId;
    }

    @Override // java.lang.Runnable
    public final void run() {
        this.a.a(this.b, this.c);
    }
}
