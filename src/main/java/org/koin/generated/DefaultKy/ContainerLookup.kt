/*
 * Resolves an AuthAnalyticsReporter from the current scope as a zero-argument provider. Each call
 * logs the request and then searches the scope registry's instances for the first match. If none
 * is found, it calls the factory keyed by the class and caches the result. Any exception in that
 * attempt is caught by runCatching, and the same search is then repeated on the registry returned
 * by ResultChain.chain.
 */
package org.koin.generated.DefaultKy

import androidx.compose.foundation.text.selection.MergedLogHelpers

object ContainerLookup : () -> AuthAnalyticsReporter {

    override fun invoke(): AuthAnalyticsReporter {
        // Read once per call, so the main lookup and the fallback both start from this same scope.
        val container = ScopeProvider.currentScope()
        MergedLogHelpers.e(
            "Запрошена зависимость с добавлением в контейнер - ",
            AuthAnalyticsReporter::class,
            "DI CONTAINER",
            null,
            12
        )
        // Try the current container's registry first: a cached instance, else one built by its factory and cached.
        val result = runCatching {
            val registry = container.registry
            // firstOrNull matches by type, so the earliest added qualifying instance wins. A
            // factory result is added to instances before the cast below checks its type.
            val providedScopeResult = registry.instances.firstOrNull { it is AuthAnalyticsReporter }
                ?: (registry.factories[AuthAnalyticsReporter::class]?.invoke()
                    ?: throw SidMessageException(
                        ServiceRegistry.missingServiceMessage(AuthAnalyticsReporter::class.simpleName)
                    )).also { registry.instances.add(it) }
            providedScopeResult as? AuthAnalyticsReporter ?: throw SidMessageException(
                ServiceRegistry.missingServiceMessage(AuthAnalyticsReporter::class.simpleName)
            )
        }

        return if (result.isSuccess) {
            result.getOrThrow()
        } else {
            // Same lookup in the fallback registry; failures here propagate to the caller.
            val registry = ResultChain.chain(container, container)
            val providedScopeResult = registry.instances.firstOrNull { it is AuthAnalyticsReporter }
                ?: (registry.factories[AuthAnalyticsReporter::class]?.invoke()
                    ?: throw SidMessageException(
                        ClassNameHelper.simpleNameOf(AuthAnalyticsReporter::class.java)
                    )).also { registry.instances.add(it) }
            providedScopeResult as? AuthAnalyticsReporter ?: throw SidMessageException(
                ClassNameHelper.simpleNameOf(AuthAnalyticsReporter::class.java)
            )
        }
    }
}
