/*
 * Builds a ConfigStore around an Android Context taken from the DependencyContainer given at
 * construction. Each invoke logs the request and looks up Context in the container's registry. It
 * reuses a cached instance or calls the factory keyed by Context::class and caches its result. If
 * that attempt throws, the lookup is repeated on the registry from ResultChain.chain.
 */
package org.koin.generated.DefaultKy

import android.content.Context
import androidx.compose.foundation.text.selection.MergedLogHelpers

class ContextProvider(
    @JvmField val container: DependencyContainer
) : () -> ConfigStore {

    override fun invoke(): ConfigStore {
        MergedLogHelpers.e(
            "Запрошена зависимость с добавлением в контейнер - ",
            Context::class,
            "DI CONTAINER",
            null,
            12
        )
        // Try the container's own registry first: a cached instance, else one built by its factory and cached.
        val res1 = runCatching {
            val registry = container.registry
            val service = registry.instances.firstOrNull { it is Context }
                ?: (registry.factories[Context::class]?.invoke()
                    ?: throw SidMessageException(
                        ServiceRegistry.missingServiceMessage(Context::class.simpleName)
                    )).also { registry.instances.add(it) }
            // Any failure here, such as a missing factory or a non-Context result, only triggers
            // the fallback branch below.
            service as? Context ?: throw SidMessageException(
                ServiceRegistry.missingServiceMessage(Context::class.simpleName)
            )
        }
        val context = if (res1.isSuccess) {
            res1.getOrThrow()
        } else {
            // Same lookup in the fallback registry; failures here propagate to the caller.
            val registry = ResultChain.chain(container, container)
            val service = registry.instances.firstOrNull { it is Context }
                ?: (registry.factories[Context::class]?.invoke()
                    ?: throw SidMessageException(
                        ClassNameHelper.simpleNameOf(Context::class.java)
                    )).also { registry.instances.add(it) }
            service as? Context ?: throw SidMessageException(
                ClassNameHelper.simpleNameOf(Context::class.java)
            )
        }
        // A new ConfigStore is created on every call, while the Context is shared through the
        // registry cache.
        return ConfigStore(context)
    }
}
