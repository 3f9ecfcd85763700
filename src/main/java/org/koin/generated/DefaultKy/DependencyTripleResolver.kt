/*
 * Builds an ElkApiClient by resolving three dependencies in a fixed order: OkConnectorHolder,
 * GeneralRamStorage, then UiRamStorage. Each lookup first searches the scope's own registry. It
 * reuses the first cached instance of the type, or else creates one through the factory registered
 * under that class and caches it. Any exception there sends the same search to the registry from
 * RegistryLookup.fallbackRegistry. The class implements Function0, the shape that factoriesOf
 * entries are cast to.
 */
package org.koin.generated.DefaultKy

import androidx.compose.foundation.text.selection.MergedLogHelpers

class DependencyTripleResolver(
    @JvmField val scope: DependencyContainer,
) : Function0<ElkApiClient> {
    override fun invoke(): ElkApiClient {
        // Each of the three lookups is preceded by a MergedLogHelpers.e call naming the class
        // about to be resolved.
        MergedLogHelpers.e("Запрошена зависимость с добавлением в контейнер - ", OkConnectorHolder::class, "DI CONTAINER", null, 12)
        // Reuse a cached instance or build it from the registered factory; on failure retry in the fallback registry
        val popularAppsStorage = runCatching {
            val registry = DependencyContainer.registryOf(scope)
            // The is test also accepts subclasses, so any cached subtype counts, and list order
            // decides between several matches.
            var instance = DependencyRegistry.instancesOf(registry).firstOrNull { it is OkConnectorHolder }
            if (instance == null) {
                // Factories are keyed by the exact class. A missing factory, or one that returns
                // null, throws here, and runCatching turns that into a retry in the fallback
                // registry.
                val factory = DependencyRegistry.factoriesOf(registry)[OkConnectorHolder::class] as Function0<*>?
                instance = factory?.invoke()
                    ?: throw DependencyNotFoundException(DependencyRegistry.notFoundMessage(OkConnectorHolder::class.simpleName))
                // Caching the new instance lets later resolutions of this type in the same
                // registry skip the factory.
                DependencyRegistry.instancesOf(registry).add(instance)
            }
            instance as? OkConnectorHolder
                ?: throw DependencyNotFoundException(DependencyRegistry.notFoundMessage(OkConnectorHolder::class.simpleName))
        }.getOrElse {
            // Example: the scope's registry has no OkConnectorHolder factory, but the fallback has
            // one. The first call builds the instance here and caches it in the fallback list.
            // Later calls fail the primary search again and then reuse that cached copy.
            val registry = RegistryLookup.fallbackRegistry(scope, scope)
            var instance = DependencyRegistry.instancesOf(registry).firstOrNull { it is OkConnectorHolder }
            if (instance == null) {
                val factory = DependencyRegistry.factoriesOf(registry)[OkConnectorHolder::class] as Function0<*>?
                instance = factory?.invoke()
                    ?: throw DependencyNotFoundException(MissingDependencyMessages.messageFor(OkConnectorHolder::class.java))
                DependencyRegistry.instancesOf(registry).add(instance)
            }
            instance as? OkConnectorHolder
                ?: throw DependencyNotFoundException(MissingDependencyMessages.messageFor(OkConnectorHolder::class.java))
        }
        // This lookup is reached only once the first dependency has resolved, because an exception
        // from the previous fallback ends the method.
        MergedLogHelpers.e("Запрошена зависимость с добавлением в контейнер - ", GeneralRamStorage::class, "DI CONTAINER", null, 12)
        val donationManagerStorage = runCatching {
            val registry = DependencyContainer.registryOf(scope)
            var instance = DependencyRegistry.instancesOf(registry).firstOrNull { it is GeneralRamStorage }
            if (instance == null) {
                val factory = DependencyRegistry.factoriesOf(registry)[GeneralRamStorage::class] as Function0<*>?
                instance = factory?.invoke()
                    ?: throw DependencyNotFoundException(DependencyRegistry.notFoundMessage(GeneralRamStorage::class.simpleName))
                DependencyRegistry.instancesOf(registry).add(instance)
            }
            instance as? GeneralRamStorage
                ?: throw DependencyNotFoundException(DependencyRegistry.notFoundMessage(GeneralRamStorage::class.simpleName))
        }.getOrElse {
            val registry = RegistryLookup.fallbackRegistry(scope, scope)
            var instance = DependencyRegistry.instancesOf(registry).firstOrNull { it is GeneralRamStorage }
            if (instance == null) {
                val factory = DependencyRegistry.factoriesOf(registry)[GeneralRamStorage::class] as Function0<*>?
                instance = factory?.invoke()
                    ?: throw DependencyNotFoundException(MissingDependencyMessages.messageFor(GeneralRamStorage::class.java))
                DependencyRegistry.instancesOf(registry).add(instance)
            }
            instance as? GeneralRamStorage
                ?: throw DependencyNotFoundException(MissingDependencyMessages.messageFor(GeneralRamStorage::class.java))
        }
        MergedLogHelpers.e("Запрошена зависимость с добавлением в контейнер - ", UiRamStorage::class, "DI CONTAINER", null, 12)
        val externalAppStorage = runCatching {
            val registry = DependencyContainer.registryOf(scope)
            var instance = DependencyRegistry.instancesOf(registry).firstOrNull { it is UiRamStorage }
            if (instance == null) {
                val factory = DependencyRegistry.factoriesOf(registry)[UiRamStorage::class] as Function0<*>?
                instance = factory?.invoke()
                    ?: throw DependencyNotFoundException(DependencyRegistry.notFoundMessage(UiRamStorage::class.simpleName))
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
        // The constructor arguments follow the resolution order: OkConnectorHolder,
        // GeneralRamStorage, UiRamStorage.
        return ElkApiClient(popularAppsStorage, donationManagerStorage, externalAppStorage)
    }
}
