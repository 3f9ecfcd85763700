package scopes

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob

/**
 * Builds a scope on a SupervisorJob under parent (null for a root job) running on dispatcher, so
 * one failed child does not cancel its siblings. mask and marker are the unused default-argument
 * slots of the call sites.
 */
object ScopeFactory {
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun create(parent: Job?, mask: Int, marker: Any?, dispatcher: CoroutineDispatcher): CoroutineScope =
        CoroutineScope(SupervisorJob(parent) + dispatcher)
}
