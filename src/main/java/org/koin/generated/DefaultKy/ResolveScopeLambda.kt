/*
 * Resolves a ServiceDefinitionThree from a given DependencyContainer and returns it wrapped in a
 * ResolvedServiceE. It logs the request, then reuses a cached instance from the registry's
 * instance list or builds one with the factory keyed by ServiceDefinitionThree::class and caches
 * it. If that direct lookup throws, the same search runs against the registry returned by
 * ResultChain.chain for the container. A missing factory or a wrong-typed result on that second
 * path throws DependencyNotFoundException to the caller.
 */
package org.koin.generated.DefaultKy

import androidx.compose.foundation.text.selection.MergedLogHelpers

/**
 * The container is fixed at construction, so every invocation resolves against the same scope.
 */
internal class ResolveScopeLambda(val scope: DependencyContainer) : () -> ResolvedServiceE {
    override fun invoke(): ResolvedServiceE {
        MergedLogHelpers.e(
            "\u0417\u0430\u043f\u0440\u043e\u0448\u0435\u043d\u0430 \u0437\u0430\u0432\u0438\u0441\u0438\u043c\u043e\u0441\u0442\u044c \u0441 \u0434\u043e\u0431\u0430\u0432\u043b\u0435\u043d\u0438\u0435\u043c \u0432 \u043a\u043e\u043d\u0442\u0435\u0439\u043d\u0435\u0440 - ",
            ServiceDefinitionThree::class, "DI CONTAINER", null, 12
        )
        // Any exception inside, including the DependencyNotFoundException thrown for a missing
        // factory, is captured here and triggers the fallback path.
        val result = Result.runCatching {
            val registry = DependencyContainer.registryOf(scope)
            var instance = DependencyRegistry.instancesOf(registry).firstOrNull { it is ServiceDefinitionThree }
            if (instance == null) {
                val factory = DependencyRegistry.factoriesOf(registry)[ServiceDefinitionThree::class]
                instance = factory?.invoke()
                    ?: throw DependencyNotFoundException(
                        DependencyRegistry.notFoundMessage(ServiceDefinitionThree::class.simpleName)
                    )
                // Caching the new instance lets later calls return it without invoking the factory
                // again.
                DependencyRegistry.instancesOf(registry).add(instance)
            }
            instance as? ServiceDefinitionThree
                ?: throw DependencyNotFoundException(
                    DependencyRegistry.notFoundMessage(ServiceDefinitionThree::class.simpleName)
                )
        }
        // The wrapper is built only after one of the two lookups yields an instance, so a failed
        // fallback throws before any ResolvedServiceE exists.
        return ResolvedServiceE(
            serviceDefinitionThree = if (result.isFailure) {
                // Falls back to the chained registry when the direct lookup fails.
                val chained = ResultChain.chain(scope, scope)
                var instance = DependencyRegistry.instancesOf(chained).firstOrNull { it is ServiceDefinitionThree }
                if (instance == null) {
                    val factory = DependencyRegistry.factoriesOf(chained)[ServiceDefinitionThree::class]
                    instance = factory?.invoke()
                        ?: throw DependencyNotFoundException(
                            MissingDependencyMessages.of(ServiceDefinitionThree::class.java)
                        )
                    DependencyRegistry.instancesOf(chained).add(instance)
                }
                instance as? ServiceDefinitionThree
                    ?: throw DependencyNotFoundException(
                        MissingDependencyMessages.of(ServiceDefinitionThree::class.java)
                    )
            } else {
                // Reached only on success, so getOrThrow cannot throw here.
                result.getOrThrow()
            }
        )
    }
}
