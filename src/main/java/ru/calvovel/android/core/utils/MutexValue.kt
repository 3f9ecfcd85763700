/*
 * Holds one value whose suspending reads and writes take turns through a coroutine Mutex. rawValue
 * reads the @Volatile field without taking the lock.
 */
package ru.calvovel.android.core.utils

import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class MutexValue<T>(
    @Volatile
    private var value: T
) {
    private val lock: Mutex = Mutex()

    suspend fun get(): T =
        lock.withLock {
            value
        }

    fun rawValue(): T = value

    suspend fun set(value: T) {
        lock.withLock {
            this.value = value
        }
    }
}
