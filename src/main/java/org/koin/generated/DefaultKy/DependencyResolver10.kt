/*
 * Resolves a Dependency from the current DI scope by reusing a stored instance or by creating one
 * from a registered factory and caching it. The first attempt uses the scope's own registry inside
 * runCatching. If that fails for any reason, including a throwing factory, the same search runs on
 * the registry from ResultChain.chain, and failures there throw DependencyNotFoundException
 * directly.
 */
package org.koin.generated.DefaultKy

object DependencyResolver10 : kotlin.Function0<kotlin.Any?> {
    override fun invoke(): kotlin.Any? {
        val targetScope = DependencyContainer.getCurrentScope()
        // Called with a message, the requested class and a tag before any lookup, whether or not
        // resolution succeeds.
        androidx.compose.foundation.text.selection.MergedLogHelpers.e(
            "Запрошена зависимость с добавлением в контейнер - ",
            Dependency::class,
            "DI CONTAINER",
            null,
            12,
        )
        val result = runCatching {
            val registry = DependencyScope.getRegistry(targetScope)
            // The first stored object of type Dependency wins; the factory keyed by
            // Dependency::class is consulted only when none is stored.
            var instance: kotlin.Any? = DependencyRegistry.getInstances(registry).firstOrNull { it is Dependency }
            if (instance == null) {
                @Suppress("UNCHECKED_CAST")
                val factory = DependencyRegistry.getFactories(registry)[Dependency::class] as (() -> kotlin.Any?)?
                instance = factory?.invoke()
                    ?: throw DependencyNotFoundException(DependencyRegistry.notFoundMessage(Dependency::class.simpleName))
                // Caching the new instance lets later calls find it without running the factory
                // again.
                DependencyRegistry.getInstances(registry).add(instance)
            }
            instance as? Dependency
                ?: throw DependencyNotFoundException(DependencyRegistry.notFoundMessage(Dependency::class.simpleName))
        }
        // the first lookup failed: retry in the registry chained from the current scope
        if (result.exceptionOrNull() != null) {
            val registry = ResultChain.chain(targetScope, targetScope)
            var instance: kotlin.Any? = DependencyRegistry.getInstances(registry).firstOrNull { it is Dependency }
            if (instance == null) {
                @Suppress("UNCHECKED_CAST")
                val factory = DependencyRegistry.getFactories(registry)[Dependency::class] as (() -> kotlin.Any?)?
                instance = factory?.invoke()
                    ?: throw DependencyNotFoundException(DependencyMessages.notFound(Dependency::class.java))
                DependencyRegistry.getInstances(registry).add(instance)
            }
            return instance as? Dependency
                ?: throw DependencyNotFoundException(DependencyMessages.notFound(Dependency::class.java))
        }
        // Reached only on success, so getOrThrow returns the resolved instance.
        return result.getOrThrow()
    }
}
