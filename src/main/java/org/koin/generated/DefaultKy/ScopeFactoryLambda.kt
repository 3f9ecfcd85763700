package org.koin.generated.DefaultKy

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/**
 * Creates a [CoroutineScope] on the main dispatcher when invoked.
 */
class ScopeFactoryLambda(private val owner: SidCoroutineScopes) : () -> CoroutineScope {

    /**
     * Each call builds a new scope with its own SupervisorJob, so one child's failure does not
     * cancel its siblings.
     */
    override fun invoke(): CoroutineScope {
        // Combine Main dispatcher, a new SupervisorJob, and the lazily-initialized exception handler
        return CoroutineScope(
            Dispatchers.Main + SupervisorJob() + (owner.exceptionHandlerLazy.value as CoroutineExceptionHandler)
        )
    }
}
