package org.koin.generated.DefaultKy

import androidx.compose.foundation.text.selection.ClearLastSyncTypeBinder

/**
 * Resolves DialogManager, caching a factory-made instance in the registry so later lookups reuse
 * it.
 */
internal object ResolveInstanceLambda: Function0<DialogManager> {
    override fun invoke(): DialogManager {
        // Touches root so it is initialised before the scope is read.
        DiScope.root
        val scope = ScopeProvider.scope()
        ClearLastSyncTypeBinder.logWithClass(
            "Запрошена зависимость с добавлением в контейнер - ",
            DialogManager::class,
            "DI CONTAINER",
            null,
            12)
        // First look the instance up in the scope's own registry
        val result = runCatching {
            // Cache first, then the registered factory; a missing factory throws, and that failure
            // is caught below.
            val registry = DiScope.registryOf(scope)
            val instance = ServiceRegistry.instancesOf(registry).firstOrNull { it is DialogManager }
                ?: (ServiceRegistry.factoriesOf(registry)[DialogManager::class]?.invoke()
                    ?: throw DependencyNotFoundException(ServiceRegistry.notFoundMessage(DialogManager::class.simpleName)))
                    .also { ServiceRegistry.instancesOf(registry).add(it) }
            // An instance of the wrong type also counts as not found.
            instance as? DialogManager
                ?: throw DependencyNotFoundException(ServiceRegistry.notFoundMessage(DialogManager::class.simpleName))
        }
        // Any failure in the first lookup, including one from the factory itself, triggers the
        // fallback; its own errors propagate to the caller.
        if (result.exceptionOrNull() != null) {
            // Fall back to a registry created for the scope
            val registry = RegistryFactory.create(scope, scope)
            val instance = ServiceRegistry.instancesOf(registry).firstOrNull { it is DialogManager }
                ?: (ServiceRegistry.factoriesOf(registry)[DialogManager::class]?.invoke()
                    ?: throw DependencyNotFoundException(ClassNameHelper.simpleNameOf(DialogManager::class.java)))
                    .also { ServiceRegistry.instancesOf(registry).add(it) }
            return instance as? DialogManager
                ?: throw DependencyNotFoundException(ClassNameHelper.simpleNameOf(DialogManager::class.java))
        }
        // Only reached on success, so this never throws.
        return result.getOrThrow()
    }
}
