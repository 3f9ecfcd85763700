/*
 * Wraps a resolved UiRamStorage in a UiRamStorageHolder. The storage comes from the scope's
 * registry, either as a cached instance or as one newly built by its factory and then cached.
 * RegistryLookup.fallbackRegistry is tried when anything there throws. DependencyTripleResolver
 * runs this same lookup for its third argument, so whichever runs first may cache the storage that
 * the other then reuses.
 */
package org.koin.generated.DefaultKy

import androidx.compose.foundation.text.selection.MergedLogHelpers

class TertiaryDependencyResolver(
    @JvmField val scope: DependencyContainer,
) : Function0<UiRamStorageHolder> {
    override fun invoke(): UiRamStorageHolder {
        MergedLogHelpers.e("Запрошена зависимость с добавлением в контейнер - ", UiRamStorage::class, "DI CONTAINER", null, 12)
        // Reuse a cached instance or build it from the registered factory; on failure retry in the fallback registry
        val externalAppStorage = runCatching {
            val registry = DependencyContainer.registryOf(scope)
            // firstOrNull returns the earliest cached object that is a UiRamStorage, subclasses
            // included.
            var instance = DependencyRegistry.instancesOf(registry).firstOrNull { it is UiRamStorage }
            if (instance == null) {
                val factory = DependencyRegistry.factoriesOf(registry)[UiRamStorage::class] as Function0<*>?
                instance = factory?.invoke()
                    ?: throw DependencyNotFoundException(DependencyRegistry.notFoundMessage(UiRamStorage::class.simpleName))
                // Caching here lets the next call find this instance and skip the factory.
                DependencyRegistry.instancesOf(registry).add(instance)
            }
            instance as? UiRamStorage
                ?: throw DependencyNotFoundException(DependencyRegistry.notFoundMessage(UiRamStorage::class.simpleName))
        }.getOrElse {
            val registry = RegistryLookup.fallbackRegistry(scope, scope)
            var instance = DependencyRegistry.instancesOf(registry).firstOrNull { it is UiRamStorage }
            if (instance == null) {
                val factory = DependencyRegistry.factoriesOf(registry)[UiRamStorage::class] as Function0<*>?
                instance = factory?.invoke()
                    ?: throw DependencyNotFoundException(MissingDependencyMessages.messageFor(UiRamStorage::class.java))
                DependencyRegistry.instancesOf(registry).add(instance)
            }
            instance as? UiRamStorage
                ?: throw DependencyNotFoundException(MissingDependencyMessages.messageFor(UiRamStorage::class.java))
        }
        // The holder gets whichever registry supplied the storage, and nothing tells the caller
        // whether it came from the primary or the fallback registry.
        return UiRamStorageHolder(externalAppStorage)
    }
}
