/*
 * Builds a StorageScopeHolder from GeneralRamStorage and CoroutineScopes resolved out of a
 * DependencyContainer. Each lookup logs the requested type, then returns a cached instance or
 * creates and caches one from the factory map. On any failure it repeats those steps against a
 * registry from createRegistry.
 */
package org.koin.generated.DefaultKy

import androidx.compose.foundation.text.selection.MergedLogHelpers

class ResolveDependenciesAction(
    val container: DependencyContainer
) : () -> StorageScopeHolder {
    override fun invoke(): StorageScopeHolder = StorageScopeHolder(
        generalRamStorage = container.resolveDependency<GeneralRamStorage>(),
        coroutineScopes = container.resolveDependency<CoroutineScopes>()
    )
}

// Looks the dependency up in the container's registry; if that fails, retries with a newly created registry.
private inline fun <reified T : Any> DependencyContainer.resolveDependency(): T {
    MergedLogHelpers.e(
        "\u0417\u0430\u043f\u0440\u043e\u0448\u0435\u043d\u0430 \u0437\u0430\u0432\u0438\u0441\u0438\u043c\u043e\u0441\u0442\u044c \u0441 \u0434\u043e\u0431\u0430\u0432\u043b\u0435\u043d\u0438\u0435\u043c \u0432 \u043a\u043e\u043d\u0442\u0435\u0439\u043d\u0435\u0440 - ",
        T::class,
        "DI CONTAINER",
        null,
        12
    )
    val result = runCatching {
        val registry = registry
        // The first cached instance that is a T wins, so a cached subtype is returned before the
        // factory is tried.
        var instance = registry.instances.firstOrNull { it is T }
        if (instance == null) {
            instance = registry.factories[T::class]?.invoke()
                ?: throw DependencyNotFoundException(DependencyRegistry.notFoundMessage(T::class.simpleName))
            // Later lookups then hit the cache instead of the factory.
            registry.instances.add(instance)
        }
        instance as? T
            ?: throw DependencyNotFoundException(DependencyRegistry.notFoundMessage(T::class.simpleName))
    }
    // Any exception from the first attempt, including one from a factory, triggers the retry;
    // exceptions from the retry reach the caller.
    return if (result.exceptionOrNull() != null) {
        val registry = createRegistry(this, this)
        var instance = registry.instances.firstOrNull { it is T }
        if (instance == null) {
            instance = registry.factories[T::class]?.invoke()
                ?: throw DependencyNotFoundException(missingDependencyMessage(T::class.java))
            registry.instances.add(instance)
        }
        instance as? T ?: throw DependencyNotFoundException(missingDependencyMessage(T::class.java))
    } else {
        result.getOrThrow()
    }
}
