/*
 * Starts or restarts the pre-cache task g of a PreCacheHelper for the window from b to c. If g
 * already matches the request, it is kept. Otherwise the old task gets a(false) and a new a_2 for
 * the window replaces it.
 */
package androidx.media3.exoplayer.source.preload;

import android.os.Looper;

import com.google.common.base.Preconditions;

public final class StartPreCacheRunnable implements Runnable {
    public final PreCacheHelper a;
    public final long b;
    public final long c;

    public StartPreCacheRunnable(PreCacheHelper preCacheHelper, long windowStartUs, long windowEndUs) {
        this.a = preCacheHelper;
        this.b = windowStartUs;
        this.c = windowEndUs;
    }

    @Override // java.lang.Runnable
    public final void run() {
        PreCacheHelper.a_2 preCacheTask = this.a.g;
        if (preCacheTask != null) {
            long windowStartUs = this.b;
            long windowEndUs = this.c;
            // checkState throws IllegalStateException unless this runs on the looper of the
            // helper's e, so the runnable must be posted there.
            Preconditions.checkState(Looper.myLooper() == preCacheTask.this$0.e.getLooper());
            // Keep the running task when it already serves the same range and has not ended.
            boolean sameRequest = true;
            synchronized (preCacheTask.a) {
                if (preCacheTask.j || windowStartUs != preCacheTask.b || windowEndUs != preCacheTask.c) {
                    sameRequest = false;
                } else if (!preCacheTask.f) {
                    PreCacheHelper.d preCacheState = preCacheTask.i;
                    // When f is false, the task is kept only if i is non-null and i.b is false.
                    if (!(preCacheState != null && !preCacheState.b)) {
                        sameRequest = false;
                    }
                }
            }
            if (sameRequest) {
                return;
            }
        }
        PreCacheHelper.a_2 previousTask = this.a.g;
        if (previousTask != null) {
            // The old task gets a(false) before g is overwritten, so no task is replaced without
            // that call.
            previousTask.a(false);
        }
        PreCacheHelper preCacheHelper = this.a;
        long startUs = this.b;
        long endUs = this.c;
        preCacheHelper.g = preCacheHelper.new a_2(startUs, endUs);
    }
}
