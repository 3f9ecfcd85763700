/*
 * Resolves AuthStorage for the current scope through its registry's singles and factories. If that
 * first attempt throws, it falls back to the registry that RegistryProvider.registryFor returns
 * for the same container. Instance gives one shared resolver.
 */
package org.koin.generated.DefaultKy

class ResolveDependencyAction2 : () -> AuthStorage {
    override fun invoke(): AuthStorage {
        // The scope is read on each call, not when the resolver is built.
        val container = ScopeProvider.currentScope()
        log(message = "Запрошена зависимость с добавлением в контейнер - " + AuthStorage::class, tag = "DI CONTAINER")
        // runCatching catches any exception from the first lookup. An exception from the fallback
        // lookup is not caught and reaches the caller.
        return runCatching {
            val scopeRegistry = container.registry
            scopeRegistry.findOrCreateStoredDependency<AuthStorage>(
                storage = scopeRegistry.singles,
                instanceFactories = scopeRegistry.factories,
                noDefinitionMessage = { missingServiceMessage(AuthStorage::class.simpleName) },
                emptyResult = { missingServiceMessage(AuthStorage::class.simpleName) }
            )
        }.getOrElse {
            // The container's own registry could not provide it; retry through the fallback registry.
            val fallbackRegistry = RegistryProvider.registryFor(container, container)
            fallbackRegistry.findOrCreateStoredDependency<AuthStorage>(
                storage = fallbackRegistry.singles,
                instanceFactories = fallbackRegistry.factories,
                noDefinitionMessage = { ClassNameHelper.simpleNameOf(AuthStorage::class.java) },
                emptyResult = { ClassNameHelper.simpleNameOf(AuthStorage::class.java) }
            )
        }
    }

    companion object {
        @JvmField
        val Instance = ResolveDependencyAction2()
    }
}
