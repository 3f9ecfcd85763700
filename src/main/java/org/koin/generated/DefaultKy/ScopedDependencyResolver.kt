/*
 * Resolves GeneralRamStorage from the given container and wraps it in a StorageHolder. It logs the
 * request under the tag DI CONTAINER and first tries the container's own registry with its singles
 * and factories. If that throws, it retries with the registry that RegistryProvider.registryFor
 * gives for the container.
 */
package org.koin.generated.DefaultKy

class ScopedDependencyResolver(
    val container: DependencyContainer
) : () -> StorageHolder {
    override fun invoke(): StorageHolder {
        // The message is built and logged before any lookup, so it appears even when resolution
        // fails.
        log(message = "Запрошена зависимость с добавлением в контейнер - " + GeneralRamStorage::class, tag = "DI CONTAINER")
        // Either lookup branch yields the storage. Only an exception from the fallback escapes,
        // and then no StorageHolder is built.
        val storage = runCatching {
            val registry = container.registry
            registry.findOrCreateStoredDependency<GeneralRamStorage>(
                storage = registry.singles,
                instanceFactories = registry.factories,
                noDefinitionMessage = {
                    missingServiceMessage(
                        GeneralRamStorage::class.simpleName
                    )
                },
                emptyResult = {
                    missingServiceMessage(
                        GeneralRamStorage::class.simpleName
                    )
                }
            )
        }.getOrElse {
            // The container's own registry could not provide it; retry through the fallback registry.
            val fallbackRegistry = RegistryProvider.registryFor(container, container)
            fallbackRegistry.findOrCreateStoredDependency<GeneralRamStorage>(
                storage = fallbackRegistry.singles,
                instanceFactories = fallbackRegistry.factories,
                noDefinitionMessage = {
                    ClassNameHelper.simpleNameOf(
                        GeneralRamStorage::class.java
                    )
                },
                emptyResult = {
                    ClassNameHelper.simpleNameOf(
                        GeneralRamStorage::class.java
                    )
                }
            )
        }
        return StorageHolder(
            storage = storage
        )
    }
}
