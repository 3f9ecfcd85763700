/*
 * Creates a NetworkApiHolder around a DependencyRegistrar resolved from the container's service
 * registry. The lookup prefers an instance already held in registry.instances. Failing that, it
 * invokes the factory registered under DependencyRegistrar and stores the result, so the next
 * resolution finds it. When the primary attempt throws for any reason, the same search runs
 * against the registry from resolveFallbackRegistry. There, a missing or mistyped instance raises
 * SidMessageException to the caller.
 */
package org.koin.generated.DefaultKy

import androidx.compose.foundation.text.selection.MergedLogHelpers
import kotlin.jvm.internal.Lambda

internal class ProviderResolveLambda(private val scope: DependencyContainer) : Lambda<NetworkApiHolder>(0), Function0<NetworkApiHolder> {
    override fun invoke(): NetworkApiHolder {
        MergedLogHelpers.e("Запрошена зависимость с добавлением в контейнер - ", DependencyRegistrar::class, "DI CONTAINER")
        val result = runCatching {
            val registry = scope.serviceRegistry
            val instance = registry.instances.firstOrNull { it is DependencyRegistrar }
                ?: (registry.factories[DependencyRegistrar::class]?.invoke()
                    ?: throw SidMessageException(ServiceRegistry.missingServiceMessage(DependencyRegistrar::class.simpleName)))
                    .also { registry.instances.add(it) }
            instance as? DependencyRegistrar ?: throw SidMessageException(ServiceRegistry.missingServiceMessage(DependencyRegistrar::class.simpleName))
        }
        return NetworkApiHolder(result.getOrElse {
            // Primary lookup failed: resolve through the fallback registry instead
            val registry = resolveFallbackRegistry(scope, scope)
            val instance = registry.instances.firstOrNull { it is DependencyRegistrar }
                ?: (registry.factories[DependencyRegistrar::class]?.invoke()
                    ?: throw SidMessageException(missingDependencyMessage(DependencyRegistrar::class.java)))
                    .also { registry.instances.add(it) }
            // Only an actual DependencyRegistrar passes; anything else in the slot ends resolution
            // with an error.
            instance as? DependencyRegistrar ?: throw SidMessageException(missingDependencyMessage(DependencyRegistrar::class.java))
        })
    }

}
