/*
 * Builds an EventObserverHolder around an EventObserver taken from the container given to the
 * constructor. The observer is found by type among registered objects, or made by the factory
 * keyed by its class and then registered. If that throws, the lookup repeats in the registry from
 * ClearOtherSessionValues, and any failure there propagates.
 */
package org.koin.generated.DefaultKy

import androidx.compose.foundation.text.selection.MergedLogHelpers

internal class ResolveAuthSessionLambda(val session: DependencyContainer) : Function0<EventObserverHolder> {
    override operator fun invoke(): EventObserverHolder {
        val registry = DependencyContainer
        val target = EventObserver::class
        // Logs the requested type under the "DI CONTAINER" tag.
        MergedLogHelpers.e("Запрошена зависимость с добавлением в контейнер - ", target, "DI CONTAINER", null, 12)
        
        val outcome = runCatching {
            val handle = registry.getRegistry(session)
            val cachedValue = ServiceRegistry.getRegisteredKeys(handle).find {
                // The first registered object that is an EventObserver is reused.
                it is EventObserver
            }
            
            val resolvedValue = cachedValue ?: run {
                val factoryLookup = ServiceRegistry.getFactories(handle)[EventObserver::class] as (() -> Any?)?
                val factoryResult = factoryLookup?.invoke()
                    ?: throw SidMessageException(ServiceRegistry.missingServiceMessage(EventObserver::class.simpleName))
                
                factoryResult.also {
                    // Registering the factory result lets later calls skip the factory.
                    ServiceRegistry.getRegisteredKeys(handle) += it
                }
            }
            
            // A factory result of another type is rejected here with SidMessageException.
            resolvedValue as? EventObserver
                ?: throw SidMessageException(ServiceRegistry.missingServiceMessage(EventObserver::class.simpleName))
        }
        
        val resolvedDependency: EventObserver = if (outcome.isFailure) {
            // Retry in the fallback registry; failures here are not caught
            val handle = ClearOtherSessionValues(session, session)
            val cachedFallback = ServiceRegistry.getRegisteredKeys(handle).find {
                it is EventObserver
            }
            
            val solvedFallback = cachedFallback ?: run {
                val factoryFallback = ServiceRegistry.getFactories(handle)[EventObserver::class] as (() -> Any?)?
                val produced = factoryFallback?.invoke()
                    ?: throw SidMessageException(missingDependencyMessage(EventObserver::class.java))
                
                produced.also {
                    ServiceRegistry.getRegisteredKeys(handle) += it
                }
            }
            
            solvedFallback as? EventObserver
                ?: throw SidMessageException(missingDependencyMessage(EventObserver::class.java))
        } else {
            outcome.getOrThrow()
        }
        
        // Each call wraps the resolved observer in a new holder, while the observer itself may be
        // shared.
        val eventController = EventObserverHolder(resolvedDependency)
        return eventController
    }
}
