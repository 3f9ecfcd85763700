/*
 * Supplies a Context on demand from the current dependency scope, logging each request first. It
 * looks in the scope's container for an existing Context instance. If there is none, it calls the
 * factory registered under Context::class and caches the result in that container's instance list.
 * If anything in that attempt throws, the same lookup runs once against a fallback container, and
 * errors there reach the caller. INSTANCE gives one shared resolver.
 */
package org.koin.generated.DefaultKy

import android.content.Context
import androidx.compose.foundation.text.selection.MergedLogHelpers

class ContextResolver : () -> Context {
    override fun invoke(): Context {
        val scope: Scope = ScopeProvider.currentScope()
        // Logged on every call and before any lookup, so requests that later fail are still
        // recorded.
        MergedLogHelpers.e(
            "\u0417\u0430\u043f\u0440\u043e\u0448\u0435\u043d\u0430 \u0437\u0430\u0432\u0438\u0441\u0438\u043c\u043e\u0441\u0442\u044c \u0441 \u0434\u043e\u0431\u0430\u0432\u043b\u0435\u043d\u0438\u0435\u043c \u0432 \u043a\u043e\u043d\u0442\u0435\u0439\u043d\u0435\u0440 - ",
            Context::class,
            "DI CONTAINER",
            null,
            12,
        )
        // runCatching turns any throw inside, including a failing factory or a missing dependency,
        // into a failed Result, which triggers the fallback below.
        val result: Result<Context> = runCatching {
            val container: DependencyContainer = Scope.containerOf(scope)
            val instance: Any = DependencyContainer.instances(container).firstOrNull { it is Context }
                ?: run {
                    // When no factory is registered, the map lookup yields null, the cast lets it
                    // through, and the not-found exception follows.
                    val factory = DependencyContainer.factories(container)[Context::class] as (() -> Any?)?
                    val created: Any = factory?.invoke()
                        ?: throw DependencyNotFoundException(
                            DependencyContainer.missingDependencyMessage(Context::class.simpleName),
                        )
                    // Caching the created object means the next call finds it in the instance
                    // search instead of calling the factory again.
                    DependencyContainer.instances(container).add(created)
                    created
                }
            // A factory may return a non-Context object; the cast then fails and the not-found
            // exception is thrown, even though that object was already cached.
            instance as? Context
                ?: throw DependencyNotFoundException(
                    DependencyContainer.missingDependencyMessage(Context::class.simpleName),
                )
        }
        // The first attempt's exception is dropped; only the fallback's outcome reaches the
        // caller.
        if (result.exceptionOrNull() != null) {
            // Retry against the fallback container when the current one cannot provide it.
            val container: DependencyContainer = ContainerLookup.fallbackContainer(scope, scope)
            val instance: Any = DependencyContainer.instances(container).firstOrNull { it is Context }
                ?: run {
                    val factory = DependencyContainer.factories(container)[Context::class] as (() -> Any?)?
                    val created: Any = factory?.invoke()
                        ?: throw DependencyNotFoundException(DependencyMessages.notFound(Context::class.java))
                    DependencyContainer.instances(container).add(created)
                    created
                }
            // This is outside runCatching, so a miss here throws straight out of invoke.
            return instance as? Context
                ?: throw DependencyNotFoundException(DependencyMessages.notFound(Context::class.java))
        }
        return result.getOrThrow()
    }

    companion object {
        @JvmField
        val INSTANCE: ContextResolver = ContextResolver()
    }
}
