package org.koin.generated.DefaultKy

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/**
 * Creates a [CoroutineScope] on the main dispatcher when invoked.
 */
class ScopeFactoryLambda(private val owner: MainCoroutineScopes) : () -> CoroutineScope {

    /**
     * Each call builds a new scope with its own SupervisorJob, so one child's failure does not
     * cancel its siblings.
     */
    override fun invoke(): CoroutineScope {
        // Combine Main dispatcher, a new SupervisorJob, and the lazily-initialized exception handler
        return CoroutineScope(
            Dispatchers.Main + SupervisorJob() + owner.defaultScopeLazy.value
        )
    }
}
