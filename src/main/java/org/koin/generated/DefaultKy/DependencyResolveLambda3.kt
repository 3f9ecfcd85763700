/*
 * Produces a TabViewModelFactory wired with an EventStorage taken from the container's service
 * registry. invoke logs which type was requested and reuses an EventStorage already in
 * registry.instances. Otherwise it calls the factory registered for EventStorage and caches the
 * result in instances, so later lookups reuse it. Any exception on that path, including a missing
 * factory, reruns the same search on the registry returned by resolveFallbackRegistry. There, a
 * missing or mistyped instance throws SidMessageException out of invoke.
 */
package org.koin.generated.DefaultKy

import androidx.compose.foundation.text.selection.MergedLogHelpers
import kotlin.jvm.internal.Lambda

internal class DependencyResolveLambda3(private val scope: DependencyContainer) : Lambda<TabViewModelFactory>(0), Function0<TabViewModelFactory> {
    override fun invoke(): TabViewModelFactory {
        MergedLogHelpers.e("Запрошена зависимость с добавлением в контейнер - ", EventStorage::class, "DI CONTAINER")
        val result = runCatching {
            val registry = scope.serviceRegistry
            val instance = registry.instances.firstOrNull { it is EventStorage }
                ?: (registry.factories[EventStorage::class]?.invoke()
                    ?: throw SidMessageException(ServiceRegistry.missingServiceMessage(EventStorage::class.simpleName)))
                    .also { registry.instances.add(it) }
            // An object of the wrong type is rejected here instead of being cast.
            instance as? EventStorage ?: throw SidMessageException(ServiceRegistry.missingServiceMessage(EventStorage::class.simpleName))
        }
        return TabViewModelFactory(result.getOrElse {
            // Primary lookup failed: resolve through the fallback registry instead
            val registry = resolveFallbackRegistry(scope, scope)
            val instance = registry.instances.firstOrNull { it is EventStorage }
                ?: (registry.factories[EventStorage::class]?.invoke()
                    ?: throw SidMessageException(missingDependencyMessage(EventStorage::class.java)))
                    .also { registry.instances.add(it) }
            instance as? EventStorage ?: throw SidMessageException(missingDependencyMessage(EventStorage::class.java))
        })
    }

}
