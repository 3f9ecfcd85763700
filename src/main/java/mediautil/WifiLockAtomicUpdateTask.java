/*
 * Applies one wifi lock update for a WifiLockManager. It clears the shared scheduling flag, then
 * calls a on the manager's field a with the stored stay-awake and force-update values.
 */
package mediautil;

import androidx.media3.common.util.WifiLockManager;

import java.util.concurrent.atomic.AtomicBoolean;

public final class WifiLockAtomicUpdateTask implements Runnable {
    public final WifiLockManager manager;
    public final AtomicBoolean scheduling;
    public final boolean stayAwake;
    public final boolean forceUpdate;

    public WifiLockAtomicUpdateTask(WifiLockManager wifiLockManager, AtomicBoolean atomicBoolean, boolean z, boolean z2) {
        this.manager = wifiLockManager;
        this.scheduling = atomicBoolean;
        this.stayAwake = z;
        this.forceUpdate = z2;
    }

    @Override
    public final void run() {
        WifiLockManager wifiLockManager = this.manager;
        AtomicBoolean atomicBoolean = this.scheduling;
        // getClass throws NullPointerException for a null manager before the flag is touched.
        wifiLockManager.getClass();
        // The flag is cleared ahead of the update, so it reads false even if the update throws.
        atomicBoolean.set(false);
        wifiLockManager.a.a(this.stayAwake, this.forceUpdate);
    }
}
