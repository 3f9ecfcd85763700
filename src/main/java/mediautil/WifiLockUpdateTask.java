/*
 * Applies one wifi lock update by calling a on the manager's field a with the stored stay-awake
 * and force-update values. Unlike WifiLockAtomicUpdateTask, it clears no shared flag.
 */
package mediautil;

import androidx.media3.common.util.WifiLockManager;

public final class WifiLockUpdateTask implements Runnable {
    public final WifiLockManager manager;
    public final boolean stayAwake;
    public final boolean forceUpdate;

    public WifiLockUpdateTask(WifiLockManager wifiLockManager, boolean z, boolean z2) {
        this.manager = wifiLockManager;
        this.stayAwake = z;
        this.forceUpdate = z2;
    }

    @Override
    public final void run() {
        this.manager.a.a(this.stayAwake, this.forceUpdate);
    }
}
