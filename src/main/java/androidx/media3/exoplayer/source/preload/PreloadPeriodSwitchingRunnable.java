/*
 * Runnable whose kind a selects one of four unrelated actions on the stored objects b and c. Kind
 * 0 decides whether a PreloadMediaSource period goes on to periodPreparer.a or stops via e(). Kind
 * 1 sets Crashlytics custom keys from a map. Kind 2 calls onStopped only if the transport still
 * uses executor c. Other kinds release a wake lock when the flag c is set.
 */
package androidx.media3.exoplayer.source.preload;

import android.os.PowerManager;

import androidx.core.location.LocationManagerCompat;
import androidx.media3.common.util.WakeLockManager;
import androidx.media3.exoplayer.source.MediaPeriod;

import com.google.common.base.Preconditions;
import com.google.firebase.crashlytics.internal.common.CrashlyticsCore;

import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;

public final class PreloadPeriodSwitchingRunnable implements Runnable {

    public final int a;
    public final Object b;
    public final Object c;

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.a) {
            case 0:
                PreloadMediaSource.b_2 periodPreparer = (PreloadMediaSource.b_2) this.b;
                MediaPeriod mediaPeriod = (MediaPeriod) this.c;
                PreloadMediaSource preloadMediaSource = periodPreparer.this$0;
                // Once prepareSourceCalled reports true, this step returns without touching the
                // period or calling k.
                if (preloadMediaSource.prepareSourceCalled()) {
                    return;
                }
                c0_2 preloadMediaPeriod = (c0_2) mediaPeriod;
                if (periodPreparer.b) {
                    long bufferedPositionUs = mediaPeriod.getBufferedPositionUs();
                    // Long.MIN_VALUE from getBufferedPositionUs is MediaPeriod's end-of-source
                    // value. So k.onLoadedToTheEndOfSource is called, then e(), and
                    // periodPreparer.a is not reached.
                    if (bufferedPositionUs == Long.MIN_VALUE) {
                        preloadMediaSource.k.onLoadedToTheEndOfSource(preloadMediaSource);
                        preloadMediaSource.e();
                        return;
                    } else if (!preloadMediaSource.k.onContinueLoadingRequested(preloadMediaSource, bufferedPositionUs - periodPreparer.a)) {
                        preloadMediaSource.e();
                        return;
                    }
                }
                // Preconditions.checkNotNull throws NullPointerException when x is null, so this
                // path requires x to be set before the runnable runs.
                PreloadMediaSource.a_2 pending = Preconditions.checkNotNull(preloadMediaSource.x).second;
                periodPreparer.c = -1;
                periodPreparer.a(preloadMediaPeriod, pending.a);
                return;
            case 1:
                CrashlyticsCore crashlyticsCore = (CrashlyticsCore) this.b;
                Map map = (Map) this.c;
                crashlyticsCore.h.d.setCustomKeys(map);
                return;
            case 2:
                LocationManagerCompat.l_2 transport = (LocationManagerCompat.l_2) this.b;
                Executor executor = (Executor) this.c;
                // The executor is compared by identity. If transport.b is no longer this executor,
                // onStopped is not called.
                if (transport.b == executor) {
                    transport.a.onStopped();
                    return;
                }
                return;
            default:
                WakeLockManager.a_2 wakeLockHolder = (WakeLockManager.a_2) this.b;
                AtomicBoolean atomicBoolean = (AtomicBoolean) this.c;
                // The release happens under the holder's monitor and only while the flag is true.
                // Clearing the flag before this runs therefore prevents it, and a null b also
                // skips it.
                synchronized (wakeLockHolder) {
                    if (atomicBoolean.get()) {
                        PowerManager.WakeLock wakeLock = wakeLockHolder.b;
                        if (wakeLock != null) {
                            wakeLock.release();
                        }
                    }
                }
                return;
        }
    }

    public PreloadPeriodSwitchingRunnable(int kind, Object first, Object second) {
        this.a = kind;
        this.b = first;
        this.c = second;
    }
}
