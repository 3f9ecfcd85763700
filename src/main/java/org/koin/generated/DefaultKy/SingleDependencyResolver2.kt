/*
 * Resolves a UiRamStorage from the given DependencyContainer and wraps it in a
 * UiRamStorageHolder3. It uses the same two-step order as the other resolvers: first the
 * container's registry, then the registry from ResultChain.chain if the first lookup throws
 * anything. The fallback reports a missing type with a different message. Within a registry an
 * existing instance is used first; otherwise the factory for the class is run and its result is
 * registered for later calls.
 */
package org.koin.generated.DefaultKy

import androidx.compose.foundation.text.selection.MergedLogHelpers
import kotlin.reflect.KClass
import kotlin.reflect.cast

class SingleDependencyResolver2(val scope: DependencyContainer) : () -> UiRamStorageHolder3 {

    // Returns the registered instance of [type], creating and registering it from its factory when missing.
    private fun <T : Any> resolveFrom(registry: ServiceRegistry, type: KClass<T>, missingMessage: () -> String): T {
        val isInstance = ServiceRegistry.getRegisteredKeys(registry).firstOrNull { type.isInstance(it) }
        if (isInstance != null) return type.cast(isInstance)
        val factory = ServiceRegistry.getFactories(registry)[type]
        var created: Any? = factory?.invoke()
        // During the container lookup this exception is caught and starts the fallback; thrown
        // from the fallback lookup, it reaches the caller.
        if (created == null) throw SidMessageException(missingMessage())
        ServiceRegistry.getRegisteredKeys(registry).add(created)
        if (type.isInstance(created)) return type.cast(created)
        throw SidMessageException(missingMessage())
    }

    override fun invoke(): UiRamStorageHolder3 {
        val t1 = UiRamStorage::class
        MergedLogHelpers.e("Запрошена зависимость с добавлением в контейнер - ", t1, "DI CONTAINER")
        // Falls back to the chained registry when the container's own lookup fails.
        val dep1: UiRamStorage = try { resolveFrom(DependencyContainer.getRegistry(scope), t1) { ServiceRegistry.missingServiceMessage(t1.simpleName) } } catch (e: Throwable) { resolveFrom(ResultChain.chain(scope, scope), t1) { DependencyErrorMessages.forClass(t1.java) } }
        return UiRamStorageHolder3(dep1)
    }
}
