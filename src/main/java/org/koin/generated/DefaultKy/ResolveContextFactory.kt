/*
 * Resolves an Android Context from the current DI scope. After logging the request, it looks the
 * Context up in the container's registry. If that step throws for any reason, including a missing
 * Context, it retries against ResultChain.chain built from the same container. Each lookup reuses
 * a Context already stored in the registry's keys or creates one and stores it.
 */
package org.koin.generated.DefaultKy

import android.content.Context
import androidx.compose.foundation.text.selection.MergedLogHelpers

internal object ResolveContextFactory : () -> Context {
    override operator fun invoke(): Context {
        val container = ScopeProvider.current()
        MergedLogHelpers.e(
            "Запрошена зависимость с добавлением в контейнер - ",
            Context::class,
            "DI CONTAINER",
        )
        return runCatching {
            val registry = DependencyContainer.getRegistry(container)
            resolveFrom(registry) { ServiceRegistry.missingServiceMessage(Context::class.simpleName) }
        }.getOrElse {
            resolveFrom(ResultChain.chain(container, container)) {
                DependencyErrors.missingDependencyMessage(Context::class.java)
            }
        }
    }

    // Returns a cached Context, or creates one with the registered factory and caches it.
    private fun resolveFrom(registry: ServiceRegistry, missingMessage: () -> String): Context {
        val registeredKeys = registry.registeredKeys
        val byType = registeredKeys.firstOrNull { it is Context } as? Context
        if (byType != null) {
            return byType
        }
        val factory = registry.registrations.get(Context::class)
        // A missing factory and a null result both raise SidMessageException, and the message is
        // built only then.
        val instance = factory?.invoke() ?: throw SidMessageException(missingMessage())
        registeredKeys.add(instance)
        return instance as? Context ?: throw SidMessageException(missingMessage())
    }
}
