/*
 * Runs suspend blocks one at a time per key, using one Mutex for each key, while blocks with
 * different keys can run at the same time. Each entry counts its callers inside
 * ConcurrentHashMap.compute, so the map keeps a key only while some caller holds or waits on it.
 */
package ru.calvovel.android.artfiles.syncer.utils

import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class KeyMutex<T> {

    private val locks = ConcurrentHashMap<T, MutexEntry>()

    internal class MutexEntry {
        val mutex = Mutex()
        val refCount = AtomicInteger(0)
    }

    suspend fun <R> withLock(key: T, block: suspend () -> R): R {
        // The count is raised before waiting, so another caller's release cannot drop an entry
        // that a new caller is about to wait on. For example, a holder plus one waiter gives a
        // count of 2, and the holder's release leaves 1. The finally block also releases the count
        // on an exception or cancellation.
        val entry = locks.compute(key) { _, entry ->
            (entry ?: MutexEntry()).also { it.refCount.incrementAndGet() }
        } ?: throw IllegalArgumentException("Required value was null.")
        return with(entry.mutex) {
            try {
                withLock(null) {
                    block()
                }
            } finally {
                // Drop the entry once no caller holds or waits for it anymore
                locks.compute(key) { _, entry ->
                    if (entry != null && entry.refCount.decrementAndGet() <= 0) {
                        null
                    } else {
                        entry
                    }
                }
            }
        }
    }
}
