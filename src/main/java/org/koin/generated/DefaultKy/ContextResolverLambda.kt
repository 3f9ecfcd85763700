/*
 * Resolves an Android Context from the current scope's dependency registry each time it is
 * invoked. It logs the request, reuses a cached Context from the registry's instance list, or else
 * builds one with the factory keyed by Context::class and caches it. If that direct lookup throws,
 * the same lookup runs against the registry from ResultChain.chain.
 */
package org.koin.generated.DefaultKy

import android.content.Context
import androidx.compose.foundation.text.selection.MergedLogHelpers

internal object ContextResolverLambda : () -> Context {
    override fun invoke(): Context {
        val scope = ScopeProvider.currentScope()
        MergedLogHelpers.e(
            "\u0417\u0430\u043f\u0440\u043e\u0448\u0435\u043d\u0430 \u0437\u0430\u0432\u0438\u0441\u0438\u043c\u043e\u0441\u0442\u044c \u0441 \u0434\u043e\u0431\u0430\u0432\u043b\u0435\u043d\u0438\u0435\u043c \u0432 \u043a\u043e\u043d\u0442\u0435\u0439\u043d\u0435\u0440 - ",
            Context::class, "DI CONTAINER", null, 12
        )
        // runCatching also captures the DependencyNotFoundException thrown inside, so a missing
        // factory becomes the fallback path instead of propagating.
        val result = Result.runCatching {
            val registry = DependencyContainer.registryOf(scope)
            var instance = DependencyRegistry.instancesOf(registry).firstOrNull { it is Context }
            if (instance == null) {
                val factory = DependencyRegistry.factoriesOf(registry)[Context::class]
                instance = factory?.invoke()
                    ?: throw DependencyNotFoundException(
                        DependencyRegistry.notFoundMessage(Context::class.simpleName)
                    )
                // Caching the created instance lets later calls find it with firstOrNull instead
                // of invoking the factory again.
                DependencyRegistry.instancesOf(registry).add(instance)
            }
            instance as? Context
                ?: throw DependencyNotFoundException(
                    DependencyRegistry.notFoundMessage(Context::class.simpleName)
                )
        }
        return if (result.isFailure) {
            // Falls back to the chained registry when the direct lookup fails.
            val chained = ResultChain.chain(
                scope,
                scope
            )
            var instance = DependencyRegistry.instancesOf(chained).firstOrNull { it is Context }
            if (instance == null) {
                val factory = DependencyRegistry.factoriesOf(chained)[Context::class]
                // On the fallback path a missing factory or a non-Context result throws to the
                // caller, with a message built by MissingDependencyMessages.
                instance = factory?.invoke()
                    ?: throw DependencyNotFoundException(MissingDependencyMessages.of(Context::class.java))
                DependencyRegistry.instancesOf(chained).add(instance)
            }
            instance as? Context
                ?: throw DependencyNotFoundException(MissingDependencyMessages.of(Context::class.java))
        } else {
            // Reached only on success, so getOrThrow returns the Context without throwing.
            result.getOrThrow()
        }
    }
}
