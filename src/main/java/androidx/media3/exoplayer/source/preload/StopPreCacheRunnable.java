/*
 * Stops pre-caching. The current task, if any, gets a(b) and g is cleared. Then every pending
 * callback and message on e is removed.
 */
package androidx.media3.exoplayer.source.preload;

public final class StopPreCacheRunnable implements Runnable {
    public final PreCacheHelper a;
    public final boolean b;

    public StopPreCacheRunnable(PreCacheHelper preCacheHelper, boolean cancelPending) {
        this.a = preCacheHelper;
        this.b = cancelPending;
    }

    @Override // java.lang.Runnable
    public final void run() {
        PreCacheHelper preCacheHelper = this.a;
        PreCacheHelper.a_2 preCacheTask = preCacheHelper.g;
        if (preCacheTask != null) {
            preCacheTask.a(this.b);
            preCacheHelper.g = null;
        }
        this.a.e.removeCallbacksAndMessages(null);
    }
}
