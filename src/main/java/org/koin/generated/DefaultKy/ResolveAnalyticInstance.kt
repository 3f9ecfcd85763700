/*
 * Supplies an AuthAnalyticsReporter from the current container. It first looks in the registry for
 * that container, reusing a registered instance of the type or else running the factory keyed by
 * the class and registering what it returns. Any exception from that attempt, including a missing
 * factory, switches to a second registry obtained from ClearOtherSessionValues, where the same
 * lookup runs without error handling.
 */
package org.koin.generated.DefaultKy

import androidx.compose.foundation.text.selection.MergedLogHelpers

internal object ResolveAnalyticInstance : Function0<AuthAnalyticsReporter> {
    override operator fun invoke(): AuthAnalyticsReporter {
        val registry = DependencyContainer
        val session = ScopeProvider.currentContainer()
        val target = AuthAnalyticsReporter::class
        // Logs the requested type under the "DI CONTAINER" tag on each call.
        MergedLogHelpers.e("Запрошена зависимость с добавлением в контейнер - ", target, "DI CONTAINER", null, 12)
        
        val outcome = runCatching {
            val handle = registry.getRegistry(session)
            // Matches by type, so the first registered object that is an AuthAnalyticsReporter is
            // reused.
            val cachedValue = ServiceRegistry.getRegisteredKeys(handle).find {
                it is AuthAnalyticsReporter
            }
            
            val resolvedValue = cachedValue ?: run {
                val factoryLookup = ServiceRegistry.getFactories(handle)[AuthAnalyticsReporter::class] as (() -> Any?)?
                val factoryResult = factoryLookup?.invoke()
                    ?: throw SidMessageException(ServiceRegistry.missingServiceMessage(AuthAnalyticsReporter::class.simpleName))
                
                factoryResult.also {
                    // Adding the new instance means later calls find it instead of running the
                    // factory again.
                    ServiceRegistry.getRegisteredKeys(handle) += it
                }
            }
            
            resolvedValue as? AuthAnalyticsReporter
                ?: throw SidMessageException(ServiceRegistry.missingServiceMessage(AuthAnalyticsReporter::class.simpleName))
        }
        
        if (outcome.isFailure) {
            // Retry in the fallback registry; failures here are not caught
            val handle = ClearOtherSessionValues(session, session)
            val cachedFallback = ServiceRegistry.getRegisteredKeys(handle).find {
                it is AuthAnalyticsReporter
            }
            
            val solvedFallback = cachedFallback ?: run {
                val factoryFallback = ServiceRegistry.getFactories(handle)[AuthAnalyticsReporter::class] as (() -> Any?)?
                val produced = factoryFallback?.invoke()
                    ?: throw SidMessageException(missingDependencyMessage(AuthAnalyticsReporter::class.java))
                
                produced.also {
                    ServiceRegistry.getRegisteredKeys(handle) += it
                }
            }
            
            return solvedFallback as? AuthAnalyticsReporter
                ?: throw SidMessageException(missingDependencyMessage(AuthAnalyticsReporter::class.java))
        }
        
        // Only reached on success, so this returns the reporter and does not throw.
        return outcome.getOrThrow()
    }
}
