/*
 * Builds an AnalyticsTracker2 from an AnalyticsEventReporter and then an EventStorage, each
 * fetched through the container's registry. For each one, a matching entry in registry.instances
 * is reused; otherwise the factory registered under that class is called and its result is added
 * to instances, so later calls find it. Any throw on that path moves the lookup to the registry
 * from FallbackRegistry.forContainer, which repeats the same steps. A failure there leaves invoke
 * as an exception.
 */
package org.koin.generated.DefaultKy

import androidx.compose.foundation.text.selection.MergedLogHelpers

class AnalyticsTrackerProvider(
    val container: DependencyContainer
) : () -> AnalyticsTracker2 {
    override fun invoke(): AnalyticsTracker2 {
        MergedLogHelpers.e(
            "\u0417\u0430\u043f\u0440\u043e\u0448\u0435\u043d\u0430 \u0437\u0430\u0432\u0438\u0441\u0438\u043c\u043e\u0441\u0442\u044c \u0441 \u0434\u043e\u0431\u0430\u0432\u043b\u0435\u043d\u0438\u0435\u043c \u0432 \u043a\u043e\u043d\u0442\u0435\u0439\u043d\u0435\u0440 - ",
            AnalyticsEventReporter::class, "DI CONTAINER", null, 12
        )
        // runCatching catches any Throwable, so a missing factory, a null or wrongly typed result,
        // or an exception from the factory itself all lead to the fallback branch.
        val eventReporter = runCatching {
            val registry = container.registry
            var instance: Any? = registry.instances.firstOrNull { it is AnalyticsEventReporter }
            if (instance == null) {
                // Factories are keyed by KClass; a missing entry gives null here, and a factory
                // that returns null is treated the same way.
                val factory = registry.factories[AnalyticsEventReporter::class] as Function0<*>?
                instance = factory?.invoke()
                    ?: throw DependencyNotFoundException(DependencyRegistry.notFoundMessage(AnalyticsEventReporter::class.simpleName))
                // Adding the new instance means the next call finds it with firstOrNull instead of
                // calling the factory again.
                registry.instances.add(instance)
            }
            instance as? AnalyticsEventReporter
                ?: throw DependencyNotFoundException(DependencyRegistry.notFoundMessage(AnalyticsEventReporter::class.simpleName))
        }.getOrElse {
            // The lookup failed, so the fallback registry is searched instead
            val registry = FallbackRegistry.forContainer(container, container)
            // Same steps as the primary path, but the error text comes from DependencyMessages
            // with the Java class, and nothing here is caught.
            var instance: Any? = registry.instances.firstOrNull { it is AnalyticsEventReporter }
            if (instance == null) {
                val factory = registry.factories[AnalyticsEventReporter::class] as Function0<*>?
                instance = factory?.invoke()
                    ?: throw DependencyNotFoundException(DependencyMessages.notFound(AnalyticsEventReporter::class.java))
                registry.instances.add(instance)
            }
            instance as? AnalyticsEventReporter
                ?: throw DependencyNotFoundException(DependencyMessages.notFound(AnalyticsEventReporter::class.java))
        }
        MergedLogHelpers.e(
            "\u0417\u0430\u043f\u0440\u043e\u0448\u0435\u043d\u0430 \u0437\u0430\u0432\u0438\u0441\u0438\u043c\u043e\u0441\u0442\u044c \u0441 \u0434\u043e\u0431\u0430\u0432\u043b\u0435\u043d\u0438\u0435\u043c \u0432 \u043a\u043e\u043d\u0442\u0435\u0439\u043d\u0435\u0440 - ",
            EventStorage::class, "DI CONTAINER", null, 12
        )
        // Requested only after the reporter resolves, so when both registries fail for the
        // reporter, storage is never looked up.
        val eventStorage = runCatching {
            val registry = container.registry
            var instance: Any? = registry.instances.firstOrNull { it is EventStorage }
            if (instance == null) {
                val factory = registry.factories[EventStorage::class] as Function0<*>?
                instance = factory?.invoke()
                    ?: throw DependencyNotFoundException(DependencyRegistry.notFoundMessage(EventStorage::class.simpleName))
                registry.instances.add(instance)
            }
            instance as? EventStorage
                ?: throw DependencyNotFoundException(DependencyRegistry.notFoundMessage(EventStorage::class.simpleName))
        }.getOrElse {
            // The lookup failed, so the fallback registry is searched instead
            val registry = FallbackRegistry.forContainer(container, container)
            var instance: Any? = registry.instances.firstOrNull { it is EventStorage }
            if (instance == null) {
                val factory = registry.factories[EventStorage::class] as Function0<*>?
                instance = factory?.invoke()
                    ?: throw DependencyNotFoundException(DependencyMessages.notFound(EventStorage::class.java))
                registry.instances.add(instance)
            }
            instance as? EventStorage
                ?: throw DependencyNotFoundException(DependencyMessages.notFound(EventStorage::class.java))
        }
        // Both values are non-null here, since each lookup either returns a typed instance or
        // throws.
        return org.koin.generated.DefaultKy.AnalyticsTracker2(eventReporter, eventStorage)
    }
}
