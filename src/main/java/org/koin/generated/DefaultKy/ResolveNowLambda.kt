/*
 * Singleton resolver that returns an AuthStorage for the scope ScopeProvider reports as current on
 * each call. resolveFrom first returns any registered object that is an instance of the requested
 * class. Otherwise it calls the factory registered for that class, stores the result and returns
 * it. A null result or a result of the wrong type raises SidMessageException. The lookup goes to
 * the container's registry first and to the registry from ResultChain.chain on any failure.
 */
package org.koin.generated.DefaultKy

import androidx.compose.foundation.text.selection.MergedLogHelpers
import kotlin.reflect.KClass
import kotlin.reflect.cast

object ResolveNowLambda : () -> AuthStorage {
    // Returns the registered instance of [type], creating and registering it from its factory when missing.
    private fun <T : Any> resolveFrom(registry: ServiceRegistry, type: KClass<T>, missingMessage: () -> String): T {
        val isInstance = ServiceRegistry.getRegisteredKeys(registry).firstOrNull { type.isInstance(it) }
        if (isInstance != null) return type.cast(isInstance)
        val factory = ServiceRegistry.getFactories(registry)[type]
        var created: Any? = factory?.invoke()
        if (created == null) throw SidMessageException(missingMessage())
        ServiceRegistry.getRegisteredKeys(registry).add(created)
        if (type.isInstance(created)) return type.cast(created)
        throw SidMessageException(missingMessage())
    }

    override operator fun invoke(): AuthStorage {
        // The scope is read on every call, so the result follows whichever scope is current at
        // that moment.
        val scope = ScopeProvider.currentScope()
        val t1 = AuthStorage::class
        MergedLogHelpers.e("Запрошена зависимость с добавлением в контейнер - ", t1, "DI CONTAINER")
        // Falls back to the chained registry when the container's own lookup fails.
        val dep1: AuthStorage = try { resolveFrom(DependencyContainer.getRegistry(scope), t1) { ServiceRegistry.missingServiceMessage(t1.simpleName) } } catch (e: Throwable) { resolveFrom(ResultChain.chain(scope, scope), t1) { DependencyErrorMessages.forClass(t1.java) } }
        return dep1
    }
}
