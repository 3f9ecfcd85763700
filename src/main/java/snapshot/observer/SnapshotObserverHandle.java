/*
 * Unregisters one snapshot observer on dispose: under the global snapshot lock it removes the
 * observer from a shared persistent list held in SnapshotObserverKt and writes the result back.
 */
package snapshot.observer;

import androidx.compose.runtime.external.kotlinx.collections.immutable.PersistentList;
import androidx.compose.runtime.snapshots.ObserverHandle;
import androidx.compose.runtime.snapshots.SnapshotKt;
import androidx.compose.runtime.snapshots.tooling.SnapshotObserver;
import androidx.compose.runtime.snapshots.tooling.SnapshotObserverKt;

public final class SnapshotObserverHandle implements ObserverHandle {

    public final SnapshotObserver observer;

    public SnapshotObserverHandle(SnapshotObserver snapshotObserver) {
        this.observer = snapshotObserver;
    }

    @Override
    public final void dispose() {
        SnapshotObserver snapshotObserver = this.observer;
        // Holding the lock keeps the read and the write-back from interleaving with other updates
        // to the same list.
        synchronized (SnapshotKt.getLock()) {
            PersistentList persistentList = SnapshotObserverKt.a;
            // A persistent list is not changed in place; removal yields a new list, which is why
            // the result is assigned back, and a null list stays null.
            PersistentList remaining = persistentList != null ? persistentList.remove_2(snapshotObserver) : null;
            // an empty observer list is stored as null
            SnapshotObserverKt.a = remaining != null && !remaining.isEmpty() ? remaining : null;
        }
    }
}
