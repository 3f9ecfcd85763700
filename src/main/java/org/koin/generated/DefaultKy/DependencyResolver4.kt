/*
 * Resolves a DependencyB for the current scope: it reuses an instance already recorded in the
 * scope's registry, else builds one with the registered factory and records it, and on any failure
 * retries the same lookup in a registry made by createRegistry.
 */
package org.koin.generated.DefaultKy

object DependencyResolver4 : () -> Any? {
    override fun invoke(): Any? {
        val container = DependencyContainer.rootScope
        val localScopeId = ScopeProvider.scope()
        log("Запрошена зависимость с добавлением в контейнер - ", DependencyB::class, "DI CONTAINER")
        return runCatching {
            val registry = container.registryFor(localScopeId)
            // A recorded instance wins, so after the first factory call later calls return that
            // same object.
            registry.registeredKeys.firstOrNull { it is DependencyB }
                ?: (registry.factories[DependencyB::class] as (() -> Any?)?)?.invoke()?.also { registry.registeredKeys.add(it) }
                ?: throw MissingDependencyException(missingServiceMessage(DependencyB::class.simpleName))
        }.mapCatching { it as? DependencyB ?: throw MissingDependencyException(missingServiceMessage(DependencyB::class.simpleName)) }.getOrElse {
            // Резервный путь: реестр, созданный для локальной области
            val registry = createRegistry(localScopeId, localScopeId)
            // A miss in this fallback registry, or a non-DependencyB result, ends in
            // MissingDependencyException.
            registry.registeredKeys.firstOrNull { it is DependencyB }
                ?: (registry.factories[DependencyB::class] as (() -> Any?)?)?.invoke()?.also { registry.registeredKeys.add(it) }
                ?: throw MissingDependencyException(
                    missingDependencyMessage(DependencyB::class.java)
                )
        } as? DependencyB ?: throw MissingDependencyException(
            missingDependencyMessage(DependencyB::class.java)
        )
    }
}
