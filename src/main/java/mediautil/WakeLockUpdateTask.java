/*
 * Applies one wake lock update by passing the manager's field a and the stored stay-awake and
 * force-update values to the static updater. Unlike WakeLockAtomicUpdateTask, it touches no shared
 * flag.
 */
package mediautil;

import androidx.media3.common.util.WakeLockManager;

public final class WakeLockUpdateTask implements Runnable {
    public final WakeLockManager manager;
    public final boolean stayAwake;
    public final boolean forceUpdate;

    public WakeLockUpdateTask(WakeLockManager wakeLockManager, boolean z, boolean z2) {
        this.manager = wakeLockManager;
        this.stayAwake = z;
        this.forceUpdate = z2;
    }

    @Override
    public final void run() {
        WakeLockManager.a_2.a(this.manager.a, this.stayAwake, this.forceUpdate);
    }
}
