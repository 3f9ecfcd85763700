/*
 * Resolves a CacheRepository from a DependencyContainer, trying the main registry first. The
 * registry returned by fallbackRegistry is used only if that first attempt throws. In either
 * registry, an existing CacheRepository instance is reused. Otherwise, the factory registered
 * under CacheRepository's class is invoked and its product is added to the registry's instances,
 * so later lookups return that same object.
 */
package org.koin.generated.DefaultKy

public fun DependencyContainer.resolveCacheRepositoryFromContainer(): SidEmptyContractTwo {
    SidKoinLogger.log("Запрошена зависимость с добавлением в контейнер - ", CacheRepository::class, "DI CONTAINER")
    // runCatching turns a missing factory, or a non-CacheRepository result, into the trigger for
    // the fallback path.
    val mainResult = runCatching {
        val registry = main
        var instance = registry.instances.firstOrNull { it is CacheRepository }
        if (instance == null) {
            instance = (registry.factories[CacheRepository::class] as Function0<*>?)?.invoke()
                ?: throw DependencyNotFoundException(InstanceRegistry.notFoundMessage(CacheRepository::class.simpleName))
            registry.instances.add(instance)
        }
        // An object found by the is-check above always passes this cast. The throw covers a
        // factory that produced some other type.
        instance as? CacheRepository
            ?: throw DependencyNotFoundException(InstanceRegistry.notFoundMessage(CacheRepository::class.simpleName))
    }
    val result: Any
    if (mainResult.exceptionOrNull() != null) {
        // The main registry could not provide the dependency, fall back to the secondary one
        val registry = fallbackRegistry(this, this)
        var instance = registry.instances.firstOrNull { it is CacheRepository }
        if (instance == null) {
            instance = (registry.factories[CacheRepository::class] as Function0<*>?)?.invoke()
                ?: throw DependencyNotFoundException(dependencyNotFoundMessage(CacheRepository::class.java))
            registry.instances.add(instance)
        }
        result = instance as? CacheRepository
            ?: throw DependencyNotFoundException(dependencyNotFoundMessage(CacheRepository::class.java))
    } else {
        result = mainResult.getOrThrow()
    }
    // This cast succeeds only if the resolved CacheRepository also implements SidEmptyContractTwo.
    return result as SidEmptyContractTwo
}
