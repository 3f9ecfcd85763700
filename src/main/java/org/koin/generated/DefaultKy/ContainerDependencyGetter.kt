/*
 * Resolves a ContainerInstance for the current scope, logging the request before the lookup
 * starts. It first checks the scope's registry for an existing instance of the type, then for a
 * registered factory. A factory's product is added to instances, so later calls reuse it. If any
 * step throws, the same search runs against the fallback registry, and a second failure reaches
 * the caller.
 */
package org.koin.generated.DefaultKy

import androidx.compose.foundation.text.selection.MergedLogHelpers

object ContainerDependencyGetter : () -> Any? {
    override fun invoke(): Any? {
        val container = DependencyContainer
        val currentScope = ScopeProvider.currentScope()
        MergedLogHelpers.e(
            "Запрошена зависимость с добавлением в контейнер - ",
            ContainerInstance::class,
            "DI CONTAINER",
            null,
            12
        )

        // runCatching catches everything thrown inside the block, including errors from
        // getRegistry and from the factory, so any failure leads to the fallback lookup.
        val instance = runCatching {
            val registry = container.getRegistry(currentScope)
            val found = registry.instances.firstOrNull { it is ContainerInstance }
                ?: (registry.factories[ContainerInstance::class]?.invoke()
                    ?: throw DependencyNotFoundException(
                        DependencyRegistry.notFoundMessage(ContainerInstance::class.simpleName)
                    )).also { registry.instances.add(it) }
            // If a factory returns an object of another type, this cast throws, and the object has
            // already been added to instances by then.
            found as? ContainerInstance
                ?: throw DependencyNotFoundException(
                    DependencyRegistry.notFoundMessage(ContainerInstance::class.simpleName)
                )
        }.getOrElse {
            // Retry against the fallback registry of the current scope
            val parentRegistry = FallbackRegistry.of(currentScope, currentScope)
            val found = parentRegistry.instances.firstOrNull { it is ContainerInstance }
                ?: (parentRegistry.factories[ContainerInstance::class]?.invoke()
                    ?: throw DependencyNotFoundException(
                        DependencyMessages.notFound(ContainerInstance::class.java)
                    )).also { parentRegistry.instances.add(it) }
            found as? ContainerInstance
                ?: throw DependencyNotFoundException(DependencyMessages.notFound(ContainerInstance::class.java))
        }

        return instance
    }
}
