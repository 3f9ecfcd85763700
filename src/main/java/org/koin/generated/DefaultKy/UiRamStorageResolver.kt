/*
 * Resolves a UiRamStorage and returns it wrapped in Dependency09. After logging the request it
 * tries the container's own registry. Any exception there sends it to the registry returned by
 * fallbackRegistry, and a failure there propagates to the caller.
 */
package org.koin.generated.DefaultKy

import androidx.compose.foundation.text.selection.MergedLogHelpers
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class UiRamStorageResolver(val container: DependencyContainer) : Lambda<Dependency09>(0), Function0<Dependency09> {

    public override fun invoke(): Dependency09 {
        MergedLogHelpers.e("Запрошена зависимость с добавлением в контейнер - ", UiRamStorage::class, "DI CONTAINER", null, 12)
        // The container's own registry is tried first, the fallback registry only when that lookup fails.
        val storage: UiRamStorage = runCatching {
            resolveSafe(container.registry) {
                ServiceRegistry.missingServiceMessage(UiRamStorage::class.simpleName)
            }
        }.getOrElse {
            resolveSafe(fallbackRegistry(container, container)) {
                missingDependencyMessage(UiRamStorage::class.java)
            }
        }
        return Dependency09(storage)
    }

    private fun resolveSafe(
        registry: ServiceRegistry,
        unavailableMessage: () -> String,
    ): UiRamStorage {
        // An existing instance wins. Otherwise the factory registered under UiRamStorage is run
        // and its result is stored in instances, so later lookups find it without calling the
        // factory. A missing factory or a null result throws, and the message is only built then.
        var instance: Any? = registry.instances.firstOrNull { it is UiRamStorage }
        if (instance == null) {
            val factory = registry.factories[UiRamStorage::class] as (() -> Any?)?
            instance = factory?.invoke() ?: throw DependencyNotFoundException(unavailableMessage())
            registry.instances.add(instance)
        }
        return instance as? UiRamStorage ?: throw DependencyNotFoundException(unavailableMessage())
    }
}
