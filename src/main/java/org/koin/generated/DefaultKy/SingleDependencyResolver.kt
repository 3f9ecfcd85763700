/*
 * Produces a LoginUriHandler from the one Dependency it resolves out of a DependencyContainer. It
 * looks in the scope's registry for a cached Dependency, or else builds one from the factory
 * registered under Dependency::class and caches it. If anything there throws, the same steps run
 * against RegistryLookup.fallbackRegistry. Only a failure in the fallback escapes invoke.
 */
package org.koin.generated.DefaultKy

import androidx.compose.foundation.text.selection.MergedLogHelpers

class SingleDependencyResolver(
    @JvmField val scope: DependencyContainer,
) : Function0<LoginUriHandler> {
    override fun invoke(): LoginUriHandler {
        MergedLogHelpers.e("Запрошена зависимость с добавлением в контейнер - ", Dependency::class, "DI CONTAINER", null, 12)
        // Reuse a cached instance or build it from the registered factory; on failure retry in the fallback registry
        val dependency = runCatching {
            val registry = DependencyContainer.registryOf(scope)
            var instance = DependencyRegistry.instancesOf(registry).firstOrNull { it is Dependency }
            if (instance == null) {
                // A factory that is absent or yields null throws DependencyNotFoundException.
                // runCatching catches that exception, so it never reaches the caller.
                val factory = DependencyRegistry.factoriesOf(registry)[Dependency::class] as Function0<*>?
                instance = factory?.invoke()
                    ?: throw DependencyNotFoundException(DependencyRegistry.notFoundMessage(Dependency::class.simpleName))
                DependencyRegistry.instancesOf(registry).add(instance)
            }
            instance as? Dependency
                ?: throw DependencyNotFoundException(DependencyRegistry.notFoundMessage(Dependency::class.simpleName))
        }.getOrElse {
            // Example: if neither registry can supply a Dependency, the caller gets the messageFor
            // text for Dependency, and no LoginUriHandler is built.
            val registry = RegistryLookup.fallbackRegistry(scope, scope)
            var instance = DependencyRegistry.instancesOf(registry).firstOrNull { it is Dependency }
            if (instance == null) {
                val factory = DependencyRegistry.factoriesOf(registry)[Dependency::class] as Function0<*>?
                instance = factory?.invoke()
                    ?: throw DependencyNotFoundException(MissingDependencyMessages.messageFor(Dependency::class.java))
                DependencyRegistry.instancesOf(registry).add(instance)
            }
            instance as? Dependency
                ?: throw DependencyNotFoundException(MissingDependencyMessages.messageFor(Dependency::class.java))
        }
        return LoginUriHandler(dependency)
    }
}
