/*
 * Builds a CacheSource from a Context and a SessionContext resolved out of a dependency container.
 * Each dependency is first sought among the container registry's stored instances, then made by
 * that registry's factory, with the result added to the instances list. If that attempt throws
 * anything, the same lookup runs against ContainerScopes.fallbackRegistry. Context is always
 * resolved before SessionContext, and the two are handed to the CacheSource constructor in that
 * order.
 */
package org.koin.generated.DefaultKy

import android.content.Context
import androidx.compose.foundation.text.selection.MergedLogHelpers

class CacheSourceFactory(@JvmField val container: DependencyContainer) : Function0<CacheSource> {
    override fun invoke(): CacheSource {
        MergedLogHelpers.e("Запрошена зависимость с добавлением в контейнер - ", Context::class, "DI CONTAINER", null, 12)
        // Look in the container's own registry first, then fall back to the chained registry
        val contextResult = runCatching {
            val reg = container.registry
            // The is-check matches subclasses too, so the first stored object assignable to
            // Context wins, even if a factory is also registered.
            var instance: Any? = reg.instances.firstOrNull { it is Context }
            if (instance == null) {
                instance = reg.factories[Context::class]?.invoke()
                    ?: throw DependencyNotFoundException(DependencyRegistry.notFoundMessage(Context::class.simpleName))
                // Storing the factory result means the next request finds it at the previous step
                // and does not call the factory again.
                reg.instances.add(instance)
            }
            instance as? Context
                ?: throw DependencyNotFoundException(DependencyRegistry.notFoundMessage(Context::class.simpleName))
        }
        // Any throwable from the first attempt lands here, including one thrown inside the
        // factory; a failure in the fallback is not caught and escapes invoke.
        val context = if (contextResult.exceptionOrNull() != null) {
            val reg = ContainerScopes.fallbackRegistry(container, container)
            var instance: Any? = reg.instances.firstOrNull { it is Context }
            if (instance == null) {
                instance = reg.factories[Context::class]?.invoke()
                    ?: throw DependencyNotFoundException(DependencyMessages.notFound(Context::class.java))
                reg.instances.add(instance)
            }
            instance as? Context
                ?: throw DependencyNotFoundException(DependencyMessages.notFound(Context::class.java))
        } else {
            contextResult.getOrThrow()
        }

        // SessionContext goes through the same two-stage lookup; it starts only after Context
        // resolved, so a missing Context stops here before SessionContext is touched.
        MergedLogHelpers.e("Запрошена зависимость с добавлением в контейнер - ", SessionContext::class, "DI CONTAINER", null, 12)
        val sessionResult = runCatching {
            val reg2 = container.registry
            var instance: Any? = reg2.instances.firstOrNull { it is SessionContext }
            if (instance == null) {
                instance = reg2.factories[SessionContext::class]?.invoke()
                    ?: throw DependencyNotFoundException(DependencyRegistry.notFoundMessage(SessionContext::class.simpleName))
                reg2.instances.add(instance)
            }
            instance as? SessionContext
                ?: throw DependencyNotFoundException(DependencyRegistry.notFoundMessage(SessionContext::class.simpleName))
        }
        val sessionContext = if (sessionResult.exceptionOrNull() != null) {
            val reg2 = ContainerScopes.fallbackRegistry(container, container)
            var instance: Any? = reg2.instances.firstOrNull { it is SessionContext }
            if (instance == null) {
                instance = reg2.factories[SessionContext::class]?.invoke()
                    ?: throw DependencyNotFoundException(DependencyMessages.notFound(SessionContext::class.java))
                reg2.instances.add(instance)
            }
            instance as? SessionContext
                ?: throw DependencyNotFoundException(DependencyMessages.notFound(SessionContext::class.java))
        } else {
            sessionResult.getOrThrow()
        }

        return CacheSource(context, sessionContext)
    }
}
