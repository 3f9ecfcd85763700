package org.koin.generated.DefaultKy

import java.util.concurrent.locks.ReentrantReadWriteLock

object ReadWriteLockFactory : Function0<ReentrantReadWriteLock> {
  /**
   * Each call returns a new, independent lock.
   */
  public override fun invoke(): ReentrantReadWriteLock = ReentrantReadWriteLock()
}
