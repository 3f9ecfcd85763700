/*
 * Emits null into the holder's flow under its mutex, and the finally block releases the lock even
 * if emit throws.
 */
package org.koin.generated.DefaultKy

import kotlinx.coroutines.sync.Mutex

internal class LockedEmitAction(
    private val holder: LinkStorage,
) {
    suspend operator fun invoke() {
        val mutex = holder.lock
        mutex.lock()
        try {
            holder.flow.emit(null)
        } finally {
            mutex.unlock()
        }
    }
}
