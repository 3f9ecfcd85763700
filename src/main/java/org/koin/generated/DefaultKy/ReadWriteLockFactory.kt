package org.koin.generated.DefaultKy

import java.util.concurrent.locks.ReentrantReadWriteLock

/**
 * Фабрика для создания ReentrantReadWriteLock.
 * Реализует функциональный интерфейс `() -> ReentrantReadWriteLock`.
 */
internal object ReadWriteLockFactory : () -> ReentrantReadWriteLock {

    /** Создаёт и возвращает новый экземпляр ReentrantReadWriteLock. */
    override fun invoke(): ReentrantReadWriteLock = ReentrantReadWriteLock()
}
