/*
 * Resolves a ConfigObserver from the container that ScopeProvider.current() returns at call time,
 * so it needs no constructor state and can be a single object. It reuses a stored ConfigObserver
 * or builds and stores one through the registered factory, and moves to
 * FallbackRegistry.forContainer when that path throws.
 */
package org.koin.generated.DefaultKy

import androidx.compose.foundation.text.selection.MergedLogHelpers

object ResolveSingletonDependency : () -> ConfigObserver {
    override fun invoke(): ConfigObserver {
        // Read on each call rather than held, so the result depends on whichever container is
        // current when invoke runs.
        val container = ScopeProvider.current()
        MergedLogHelpers.e(
            "\u0417\u0430\u043f\u0440\u043e\u0448\u0435\u043d\u0430 \u0437\u0430\u0432\u0438\u0441\u0438\u043c\u043e\u0441\u0442\u044c \u0441 \u0434\u043e\u0431\u0430\u0432\u043b\u0435\u043d\u0438\u0435\u043c \u0432 \u043a\u043e\u043d\u0442\u0435\u0439\u043d\u0435\u0440 - ",
            ConfigObserver::class, "DI CONTAINER", null, 12
        )
        // The resolved observer is returned directly without wrapping; a second failure in the
        // fallback registry propagates out of invoke.
        return runCatching {
            val registry = container.registry
            var instance: Any? = registry.instances.firstOrNull { it is ConfigObserver }
            if (instance == null) {
                val factory = registry.factories[ConfigObserver::class] as Function0<*>?
                instance = factory?.invoke()
                    ?: throw DependencyNotFoundException(DependencyRegistry.notFoundMessage(ConfigObserver::class.simpleName))
                // Storing the new instance lets the next call find it through firstOrNull instead
                // of invoking the factory again.
                registry.instances.add(instance)
            }
            instance as? ConfigObserver
                ?: throw DependencyNotFoundException(DependencyRegistry.notFoundMessage(ConfigObserver::class.simpleName))
        }.getOrElse {
            // The lookup failed, so the fallback registry is searched instead
            val registry = FallbackRegistry.forContainer(container, container)
            var instance: Any? = registry.instances.firstOrNull { it is ConfigObserver }
            if (instance == null) {
                val factory = registry.factories[ConfigObserver::class] as Function0<*>?
                instance = factory?.invoke()
                    ?: throw DependencyNotFoundException(DependencyMessages.notFound(ConfigObserver::class.java))
                registry.instances.add(instance)
            }
            instance as? ConfigObserver
                ?: throw DependencyNotFoundException(DependencyMessages.notFound(ConfigObserver::class.java))
        }
    }
}
