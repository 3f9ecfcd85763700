/*
 * Makes a new CoroutineScope on every invoke, using the exception handler that scopeOwner holds
 * lazily.
 */
package org.koin.generated.DefaultKy

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

class CoroutineScopeFactory
    constructor(scopeOwner: SidCoroutineScopes) : () -> CoroutineScope {
    @JvmField val scopeOwner: SidCoroutineScopes
    init {
        this.scopeOwner = scopeOwner
    }
    override fun invoke(): CoroutineScope {
        // limitedParallelism(1) lets at most one coroutine of this scope run on IO at a time.
        // SupervisorJob keeps one child's failure from cancelling its siblings. The lazy value
        // must be a CoroutineExceptionHandler, or the cast throws.
        return CoroutineScope(Dispatchers.IO.limitedParallelism(1) + SupervisorJob() + (scopeOwner.exceptionHandlerLazy.value as CoroutineExceptionHandler))
    }
}
