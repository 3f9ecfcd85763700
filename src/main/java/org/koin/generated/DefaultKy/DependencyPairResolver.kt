/*
 * Resolves a GeneralRamStorage and a CoroutineScopes from a DependencyContainer and returns them
 * together as a ResolvedPair when invoked. Each dependency is looked up first in the container's
 * own registry and, if that throws anything, in the registry returned by ResultChain.chain. Within
 * a registry, resolveFrom reuses an object already registered for the class, or else runs the
 * factory keyed by that class and registers the result. The two lookups run in order, so the
 * storage is resolved before the scopes.
 */
package org.koin.generated.DefaultKy

import androidx.compose.foundation.text.selection.MergedLogHelpers
import kotlin.reflect.KClass
import kotlin.reflect.cast

class DependencyPairResolver(val scope: DependencyContainer) : () -> ResolvedPair {

    // Returns the registered instance of [type], creating and registering it from its factory when missing.
    private fun <T : Any> resolveFrom(registry: ServiceRegistry, type: KClass<T>, missingMessage: () -> String): T {
        // The match uses isInstance, so an instance of a subclass also satisfies the request.
        val isInstance = ServiceRegistry.getRegisteredKeys(registry).firstOrNull { type.isInstance(it) }
        if (isInstance != null) return type.cast(isInstance)
        val factory = ServiceRegistry.getFactories(registry)[type]
        var created: Any? = factory?.invoke()
        // Both a missing factory and a factory that returns null end here.
        if (created == null) throw SidMessageException(missingMessage())
        ServiceRegistry.getRegisteredKeys(registry).add(created)
        if (type.isInstance(created)) return type.cast(created)
        throw SidMessageException(missingMessage())
    }

    override fun invoke(): ResolvedPair {
        val t1 = GeneralRamStorage::class
        MergedLogHelpers.e("Запрошена зависимость с добавлением в контейнер - ", t1, "DI CONTAINER")
        // Falls back to the chained registry when the container's own lookup fails.
        val dep1: GeneralRamStorage = try { resolveFrom(DependencyContainer.getRegistry(scope), t1) { ServiceRegistry.missingServiceMessage(t1.simpleName) } } catch (e: Throwable) { resolveFrom(ResultChain.chain(scope, scope), t1) { DependencyErrorMessages.forClass(t1.java) } }

        val t2 = CoroutineScopes::class
        MergedLogHelpers.e("Запрошена зависимость с добавлением в контейнер - ", t2, "DI CONTAINER")
        val dep2: CoroutineScopes = try { resolveFrom(DependencyContainer.getRegistry(scope), t2) { ServiceRegistry.missingServiceMessage(t2.simpleName) } } catch (e: Throwable) { resolveFrom(ResultChain.chain(scope, scope), t2) { DependencyErrorMessages.forClass(t2.java) } }

        return ResolvedPair(dep1, dep2)
    }
}
