/*
 * Suspending task that resets the manager: it empties the in-memory collection list under the
 * mutex, then clears the cache and notifies listeners.
 */
package ru.calvovel.android.managers

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.sync.withLock

internal class CollectionManagerClearClosure(
    private val manager: CollectionManager
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        manager.mutex.withLock {
            manager.collections.clear()
        }
        manager.clearCache()
        // This runs last, so observers see the emptied state.
        manager.notifyOnDataChanged()
    }
}
