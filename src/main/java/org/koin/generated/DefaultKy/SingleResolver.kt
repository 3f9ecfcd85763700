/*
 * Creates an OkHttpClients from a DependencyProvider3 taken from a DependencyContainer. The
 * provider is reused from a registry's instances list when present; otherwise it is built by its
 * registered factory and stored for later calls. The container's own registry is tried before the
 * one from createRegistry.
 */
package org.koin.generated.DefaultKy

class SingleResolver(val container: DependencyContainer) : Function0<OkHttpClients> {
    // The dependency is looked up in the container's registry; if that fails,
    // the lookup is repeated on the registry returned by createRegistry().
    override operator fun invoke(): OkHttpClients {
        androidx.compose.foundation.text.selection.MergedLogHelpers.e("Запрошена зависимость с добавлением в контейнер - ", DependencyProvider3::class, "DI CONTAINER", null, 12)
        // Any throwable here, including one from the factory, is captured rather than thrown.
        val providerResult = runCatching {
            val registry = container.registry
            val found = registry.instances.firstOrNull { it is DependencyProvider3 } ?: run {
                val created = registry.factories[DependencyProvider3::class]?.invoke()
                    ?: throw DependencyNotFoundException(DependencyRegistry.notFoundMessage(DependencyProvider3::class.simpleName))
                registry.instances.add(created)
                created
            }
            found as? DependencyProvider3
                ?: throw DependencyNotFoundException(DependencyRegistry.notFoundMessage(DependencyProvider3::class.simpleName))
        }
        // Errors in this fallback are not caught, so they leave invoke as
        // DependencyNotFoundException or whatever the factory threw.
        val dependencyProvider3: DependencyProvider3 = if (providerResult.exceptionOrNull() != null) {
            val registry = createRegistry(container, container)
            val found = registry.instances.firstOrNull { it is DependencyProvider3 } ?: run {
                val created = registry.factories[DependencyProvider3::class]?.invoke()
                    ?: throw DependencyNotFoundException(missingDependencyMessage(DependencyProvider3::class.java))
                registry.instances.add(created)
                created
            }
            found as? DependencyProvider3 ?: throw DependencyNotFoundException(missingDependencyMessage(DependencyProvider3::class.java))
        } else {
            providerResult.getOrThrow()
        }
        // Each invoke builds a new OkHttpClients, even when the provider is reused.
        return OkHttpClients(dependencyProvider3)
    }
}
