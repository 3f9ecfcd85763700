/*
 * Builds an AnalyticsCollector around a ClickstreamManager taken from the container's registry
 * each time it is invoked. The manager is reused from registry.instances when one is there;
 * otherwise it is made by its registered factory and stored. Any throw on that path retries the
 * same steps against FallbackRegistry.forContainer.
 */
package org.koin.generated.DefaultKy

import androidx.compose.foundation.text.selection.MergedLogHelpers

class ResolveDependency(
    val container: DependencyContainer
) : () -> AnalyticsCollector {
    override fun invoke(): AnalyticsCollector {
        MergedLogHelpers.e(
            "\u0417\u0430\u043f\u0440\u043e\u0448\u0435\u043d\u0430 \u0437\u0430\u0432\u0438\u0441\u0438\u043c\u043e\u0441\u0442\u044c \u0441 \u0434\u043e\u0431\u0430\u0432\u043b\u0435\u043d\u0438\u0435\u043c \u0432 \u043a\u043e\u043d\u0442\u0435\u0439\u043d\u0435\u0440 - ",
            ClickstreamManager::class, "DI CONTAINER", null, 12
        )
        // A factory that is absent or returns null, or a result that is not a ClickstreamManager,
        // raises DependencyNotFoundException, which runCatching turns into the fallback lookup.
        val clickstreamManager = runCatching {
            val registry = container.registry
            var instance: Any? = registry.instances.firstOrNull { it is ClickstreamManager }
            if (instance == null) {
                val factory = registry.factories[ClickstreamManager::class] as Function0<*>?
                instance = factory?.invoke()
                    ?: throw DependencyNotFoundException(DependencyRegistry.notFoundMessage(ClickstreamManager::class.simpleName))
                registry.instances.add(instance)
            }
            instance as? ClickstreamManager
                ?: throw DependencyNotFoundException(DependencyRegistry.notFoundMessage(ClickstreamManager::class.simpleName))
        }.getOrElse {
            // The lookup failed, so the fallback registry is searched instead
            val registry = FallbackRegistry.forContainer(container, container)
            // Unlike the primary path, failures here are not caught, so a
            // DependencyNotFoundException leaves invoke and reaches the caller.
            var instance: Any? = registry.instances.firstOrNull { it is ClickstreamManager }
            if (instance == null) {
                val factory = registry.factories[ClickstreamManager::class] as Function0<*>?
                instance = factory?.invoke()
                    ?: throw DependencyNotFoundException(DependencyMessages.notFound(ClickstreamManager::class.java))
                registry.instances.add(instance)
            }
            instance as? ClickstreamManager
                ?: throw DependencyNotFoundException(DependencyMessages.notFound(ClickstreamManager::class.java))
        }
        // Only the manager is kept in the registry; the AnalyticsCollector returned here is not
        // stored there.
        return org.koin.generated.DefaultKy.AnalyticsCollector(clickstreamManager)
    }
}
