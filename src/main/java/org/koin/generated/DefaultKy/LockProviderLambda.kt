/*
 * A no-argument function object that creates a new ReentrantReadWriteLock on every call.
 */
package org.koin.generated.DefaultKy

import java.util.concurrent.locks.ReentrantReadWriteLock

object LockProviderLambda : Function0<Any> {

    override fun invoke() = ReentrantReadWriteLock()
}
