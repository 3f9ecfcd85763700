package org.koin.generated.DefaultKy

import java.util.concurrent.locks.ReentrantReadWriteLock

// Supplies a new read/write lock on every call
public object LockFactory : () -> ReentrantReadWriteLock {
    /**
     * Locks are never shared between callers.
     */
    override fun invoke(): ReentrantReadWriteLock = ReentrantReadWriteLock()
}
