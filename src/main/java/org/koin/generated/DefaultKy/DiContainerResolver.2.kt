package org.koin.generated.DefaultKy

import androidx.compose.foundation.text.selection.MergedLogHelpers

object DiContainerResolver : Function0<AuthAnalyticsReporter> {

    override operator fun invoke(): AuthAnalyticsReporter {
        val scopeProviderInstance = ScopeProvider.provideScope()

        MergedLogHelpers.e(
            "Запрошена зависимость с добавлением в контейнер - ",
            AuthAnalyticsReporter::class,
            "DI CONTAINER",
            null,
            12
        )

        // Any Throwable from the primary lookup, including the missing-service exception, falls
        // through to the chained registry.
        return try {
            val primaryRegistry = DependencyContainer.getRegistry(scopeProviderInstance)
            findOrCreate(primaryRegistry) {
                ServiceRegistry.missingServiceMessage(AuthAnalyticsReporter::class.simpleName)
            }
        } catch (e: Throwable) {
            val fallbackRegistry = ResultChain.chain(scopeProviderInstance, scopeProviderInstance)
            findOrCreate(fallbackRegistry) {
                DependencyErrors.missingDependencyMessage(AuthAnalyticsReporter::class.java)
            }
        }
    }

    private fun findOrCreate(registry: ServiceRegistry, missingMessage: () -> String): AuthAnalyticsReporter {
        val keys = ServiceRegistry.getRegisteredKeys(registry)

        // An already registered instance wins. Otherwise the factory result is added to keys, so
        // later calls reuse it instead of calling the factory again.
        val result = keys.filterIsInstance<AuthAnalyticsReporter>().firstOrNull() ?: let {
            val factory = ServiceRegistry.getFactories(registry)[AuthAnalyticsReporter::class]
                    as Function0<*>? ?: throw SidMessageException(missingMessage())
            (factory() ?: throw SidMessageException(missingMessage())).also { keys.add(it) }
        }

        // The factory is untyped, so a result of another type ends in the missing message instead
        // of a ClassCastException.
        return result as? AuthAnalyticsReporter ?: throw SidMessageException(missingMessage())
    }
}
