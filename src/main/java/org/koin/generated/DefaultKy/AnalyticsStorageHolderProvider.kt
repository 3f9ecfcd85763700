/*
 * Resolves an AnalyticsStorageHolder by type. It first tries the registry tied to the current
 * scope and, if that attempt throws, a chained registry built from the same scope. In each
 * registry, an instance already registered is reused. Otherwise the factory registered for the
 * class is invoked, and its result is added to the registry so that later calls find it. The
 * request is logged before either lookup starts.
 */
package org.koin.generated.DefaultKy

import androidx.compose.foundation.text.selection.MergedLogHelpers

internal object AnalyticsStorageHolderProvider : () -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        DependencyContainer.INSTANCE
        val parentScope = ScopeProvider.provide()
        val clazz = AnalyticsStorageHolder::class
        MergedLogHelpers.e("Запрошена зависимость с добавлением в контейнер - ", clazz, "DI CONTAINER", null, 12)
        // runCatching is inline, so the returns inside it leave invoke directly. getOrNull yields
        // null only after something in the block threw, and that null is what sends control to the
        // fallback below.
        return runCatching {
            val childRegistry = DependencyContainer.getRegistry(parentScope)
            val existing = childRegistry.getRegisteredKeys().firstOrNull { AnalyticsStorageHolder::class.isInstance(it) }.let { found ->
                if (found == null) {
                    // A missing factory, or one that returns null, throws here. runCatching
                    // catches the exception, and the chained registry is tried next.
                    val factory = childRegistry.getFactories()[AnalyticsStorageHolder::class] as Function0<Any?>?
                    val created = factory?.invoke()
                        ?: throw SidMessageException(ServiceRegistry.Companion.missingServiceMessage(AnalyticsStorageHolder::class.simpleName))
                    childRegistry.getRegisteredKeys().add(created)
                    created
                } else {
                    found
                }
            }
            return (existing as? AnalyticsStorageHolder) ?: throw SidMessageException(ServiceRegistry.Companion.missingServiceMessage(AnalyticsStorageHolder::class.simpleName))
        }.getOrNull() ?: run {
            // not resolvable from the scope's own registry: fall back to the chained registry
            val chainedRegistry = ResultChain.chain(parentScope, parentScope)
            // From here on, exceptions are not caught and reach the caller.
            val existing = chainedRegistry.getRegisteredKeys().firstOrNull { AnalyticsStorageHolder::class.isInstance(it) }
            if (existing != null) {
                return (existing as? AnalyticsStorageHolder) ?: throw SidMessageException(ClassNameHelper.simpleNameOf(AnalyticsStorageHolder::class.java))
            } else {
                val factoryFn =
                    chainedRegistry.getFactories()[AnalyticsStorageHolder::class] as Function0<Any?>?
                val consecutive = factoryFn?.invoke()
                    ?: throw SidMessageException(ClassNameHelper.simpleNameOf(AnalyticsStorageHolder::class.java))
                chainedRegistry.getRegisteredKeys().add(consecutive)
                return (consecutive as? AnalyticsStorageHolder) ?: throw SidMessageException(ClassNameHelper.simpleNameOf(AnalyticsStorageHolder::class.java))
            }
        }
    }
}
