/*
 * Tracks the state objects read by a single snapshot flow subscription. Reads during a pass go
 * into working fields, which keep one object without allocating a set. commitSubscriptionChanges
 * then moves them under the lock into the committed fields b and d. readObserverFor binds the
 * subscription's channel and must run before watch; a second channel is rejected. dispose
 * unregisters the apply observer and drops all state.
 */
package androidx.compose.runtime

import androidx.collection.MutableScatterSet
import androidx.collection.mutableScatterSetOf
import androidx.compose.runtime.snapshots.ObserverHandle
import androidx.compose.runtime.snapshots.Snapshot
import kotlinx.coroutines.channels.SendChannel

internal class SingleSubscriptionSnapshotFlowManager : SnapshotFlowManagerImpl() {

    /**
     * At most one of the sole object and the working set is non-null at a time.
     */
    @JvmField
    var workingSoleWatchedObject: Any? = null
    @JvmField
    var workingWatchSet: MutableScatterSet<Any?>? = null

    @JvmField
    var b: Any? = null
    @JvmField
    var d: MutableScatterSet<Any?>? = null

    @JvmField
    var f: SendChannel<Unit>? = null

    @JvmField
    val g = p0_2(this, 0)

    /**
     * Registered at construction and released by dispose.
     */
    @Suppress("UNCHECKED_CAST")
    @JvmField
    val h: ObserverHandle =
        Snapshot.registerApplyObserver(TargetSwitchFunction2(this, 0) as (Set<Any>, Snapshot) -> Unit)

    override fun dispose() {
        h.dispose()
        workingSoleWatchedObject = null
        workingWatchSet = null

        // Committed fields are cleared under the lock, matching how commitSubscriptionChanges
        // writes them.
        synchronized(lock) {
            f = null
            b = null
            d = null
        }
    }

    override fun clearWatchSet(channel: SendChannel<Unit>) {
        workingSoleWatchedObject = null
        workingWatchSet = null
    }

    override fun watch(channel: SendChannel<Unit>, watchedObject: Any) {
        if (f != channel) {
            throwIllegalStateException("Requested a SingleSubscriptionSnapshotFlowManager to manage multiple subscriptions")
        }
        val currentWorkingWatchSet = workingWatchSet
        val soleWorkingWatchedObject = workingSoleWatchedObject
        // Example: watching A stores it alone, watching B moves A and B into a new set, and
        // watching C adds to that set.
        if (currentWorkingWatchSet == null) {
            if (soleWorkingWatchedObject == null) {
                workingSoleWatchedObject = watchedObject
                return
            }
            workingWatchSet = mutableScatterSetOf<Any?>().apply {
                add(soleWorkingWatchedObject)
                add(watchedObject)
            }
            workingSoleWatchedObject = null
        } else {
            if (soleWorkingWatchedObject != null) {
                throwIllegalStateException("workingSoleWatchedObject must be null when workingWatchSet is non-null")
            }
            currentWorkingWatchSet.add(watchedObject)
        }
    }

    override fun commitSubscriptionChanges() {
        synchronized(lock) {
            b = workingSoleWatchedObject

            val workingWatchSet = workingWatchSet
            // With only a sole object or none, no committed set is kept.
            if (workingWatchSet == null) {
                d = null
            } else {
                // Swap the working and committed sets, reusing the old committed set.
                val committedWatchSet =
                    d ?: mutableScatterSetOf<Any?>()
                        .also { d = it }
                this.d = workingWatchSet
                this.workingWatchSet = committedWatchSet
            }
        }
    }

    override fun readObserverFor(channel: SendChannel<Unit>): (Any) -> Unit {
        val s = this.f
        if (s != null && s != channel) {
            throwIllegalStateException("Requested a SingleSubscriptionSnapshotFlowManager to manage multiple subscriptions")
        }
        // The same observer g is returned on every call, and the channel is bound before
        // returning.
        return g.also {
            f = channel
        }
    }
}
