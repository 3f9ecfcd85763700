/*
 * Resolves a PartnerPreferencesSetup for the current scope, logging the request before the lookup
 * starts. The scope's registry is searched for a cached instance first, then for a factory, whose
 * result is stored in instances for reuse. When anything in that path throws, the lookup is
 * repeated on the fallback registry, and an exception raised there is not caught here.
 */
package org.koin.generated.DefaultKy

import androidx.compose.foundation.text.selection.MergedLogHelpers

object ServiceDependencyGetter : () -> Any? {
    override fun invoke(): Any? {
        val container = DependencyContainer
        val currentScope = ScopeProvider.currentScope()
        MergedLogHelpers.e(
            "Запрошена зависимость с добавлением в контейнер - ",
            PartnerPreferencesSetup::class,
            "DI CONTAINER",
            null,
            12
        )

        // Every throwable inside this block is caught, including a missing registry, a missing
        // factory or a factory error, and control moves to getOrElse.
        val instance = runCatching {
            val registry = container.getRegistry(currentScope)
            val found = registry.instances.firstOrNull { it is PartnerPreferencesSetup }
                ?: (registry.factories[PartnerPreferencesSetup::class]?.invoke()
                    ?: throw DependencyNotFoundException(
                        DependencyRegistry.notFoundMessage(PartnerPreferencesSetup::class.simpleName)
                    )).also { registry.instances.add(it) }
            found as? PartnerPreferencesSetup
                ?: throw DependencyNotFoundException(
                    DependencyRegistry.notFoundMessage(PartnerPreferencesSetup::class.simpleName)
                )
        }.getOrElse {
            // Retry against the fallback registry of the current scope
            val parentRegistry = FallbackRegistry.of(currentScope, currentScope)
            val found = parentRegistry.instances.firstOrNull { it is PartnerPreferencesSetup }
                ?: (parentRegistry.factories[PartnerPreferencesSetup::class]?.invoke()
                    ?: throw DependencyNotFoundException(
                        DependencyMessages.notFound(PartnerPreferencesSetup::class.java)
                    )).also { parentRegistry.instances.add(it) }
            // A fallback factory product of another type was already added to
            // parentRegistry.instances before this cast throws.
            found as? PartnerPreferencesSetup
                ?: throw DependencyNotFoundException(DependencyMessages.notFound(PartnerPreferencesSetup::class.java))
        }

        return instance
    }
}
