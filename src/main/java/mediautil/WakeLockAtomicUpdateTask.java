/*
 * Applies one wake lock update for a WakeLockManager. It clears the shared scheduling flag, then
 * passes the manager's field a and the stored stay-awake and force-update values to the static
 * updater.
 */
package mediautil;

import androidx.media3.common.util.WakeLockManager;

import java.util.concurrent.atomic.AtomicBoolean;

public final class WakeLockAtomicUpdateTask implements Runnable {
    public final WakeLockManager manager;
    public final AtomicBoolean scheduling;
    public final boolean stayAwake;
    public final boolean forceUpdate;

    public WakeLockAtomicUpdateTask(WakeLockManager wakeLockManager, AtomicBoolean atomicBoolean, boolean z, boolean z2) {
        this.manager = wakeLockManager;
        this.scheduling = atomicBoolean;
        this.stayAwake = z;
        this.forceUpdate = z2;
    }

    @Override
    public final void run() {
        WakeLockManager wakeLockManager = this.manager;
        AtomicBoolean atomicBoolean = this.scheduling;
        // getClass throws NullPointerException for a null manager before the flag is touched.
        wakeLockManager.getClass();
        // The flag is cleared before the update, so it reads false even if the update throws.
        atomicBoolean.set(false);
        WakeLockManager.a_2.a(wakeLockManager.a, this.stayAwake, this.forceUpdate);
    }
}
