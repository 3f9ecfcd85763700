/*
 * Each dependency is sought first in the container's own registry and, if that throws, in the
 * registry from ResultChain.chain; lookup reuses a cached instance or builds and caches one from
 * the registry's factories.
 */
package org.koin.generated.DefaultKy

import androidx.compose.foundation.text.selection.MergedLogHelpers

/** Resolves both dependencies from the container and wraps them in a holder. */
class ResolveServicesLambda(private val resolver: DependencyContainer) : () -> HttpClientHolder {
    override fun invoke(): HttpClientHolder {
        MergedLogHelpers.e("Запрошена зависимость с добавлением в контейнер - ", AuthService::class, "DI CONTAINER", null, 12)
        // Any failure here, including a factory exception, is swallowed so the fallback runs; a
        // fallback failure propagates.
        val authService = runCatching {
            lookup<AuthService>(DependencyContainer.getRegistry(resolver)) { DependencyRegistry.notFoundMessage(AuthService::class.simpleName) }
        }.getOrElse {
            lookup<AuthService>(ResultChain.chain(resolver, resolver)) { DependencyErrors.notFound(AuthService::class.java) }
        }
        MergedLogHelpers.e("Запрошена зависимость с добавлением в контейнер - ", DependencyB::class, "DI CONTAINER", null, 12)
        val dependencyB = runCatching {
            lookup<DependencyB>(DependencyContainer.getRegistry(resolver)) { DependencyRegistry.notFoundMessage(DependencyB::class.simpleName) }
        }.getOrElse {
            lookup<DependencyB>(ResultChain.chain(resolver, resolver)) { DependencyErrors.notFound(DependencyB::class.java) }
        }
        return HttpClientHolder(authService, dependencyB)
    }

    // Returns the cached instance of T, or creates one from its registered factory and caches it.
    private inline fun <reified T : Any> lookup(registry: DependencyRegistry, message: () -> String): T {
        // The first cached object that is a T wins, so a subtype instance also matches.
        var instance: Any? = DependencyRegistry.getInstances(registry).firstOrNull { it is T }
        if (instance == null) {
            // Factories are keyed by the exact class T::class.
            val factory = DependencyRegistry.getFactories(registry)[T::class] as (() -> Any?)?
            instance = factory?.invoke() ?: throw DependencyNotFoundException(message())
            // Caching here means later lookups return this same instance.
            DependencyRegistry.getInstances(registry).add(instance)
        }
        return instance as? T ?: throw DependencyNotFoundException(message())
    }
}
