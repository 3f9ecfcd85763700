package org.koin.generated.DefaultKy

import android.content.Context
import androidx.compose.foundation.text.selection.MergedLogHelpers

object ContextResolver4 : Function0<Context> {
    override fun invoke(): Context {
        val containerHolder = DependencyContainer
        // The lookup uses this container for both the main and the fallback registry.
        val instanceHolder = ScopeProvider.container()
        // Logged on every call before resolving, even if resolution later fails.
        MergedLogHelpers.e(
            "\u0417\u0430\u043f\u0440\u043e\u0448\u0435\u043d\u0430 \u0437\u0430\u0432\u0438\u0441\u0438\u043c\u043e\u0441\u0442\u044c \u0441 \u0434\u043e\u0431\u0430\u0432\u043b\u0435\u043d\u0438\u0435\u043c \u0432 \u043a\u043e\u043d\u0442\u0435\u0439\u043d\u0435\u0440 - ",
            Context::class,
            "DI CONTAINER",
            null,
            12
        )
        return runCatching {
            val registry = DependencyContainer.registryOf(instanceHolder)
            // Reuses a cached Context when present; otherwise the factory runs once and its result
            // is cached.
            var instance = ServiceRegistry.instancesOf(registry).firstOrNull { it is Context }
            if (instance == null) {
                instance = ServiceRegistry.factoriesOf(registry)[Context::class]?.invoke()
                    ?: throw SidMessageException(ServiceRegistry.missingServiceMessage(Context::class.simpleName))
                ServiceRegistry.instancesOf(registry).add(instance)
            }
            instance as? Context
                ?: throw SidMessageException(ServiceRegistry.missingServiceMessage(Context::class.simpleName))
        }.getOrElse {
            // Retry the lookup in the fallback registry.
            val registry = ResultChain.chain(instanceHolder, instanceHolder)
            var instance = ServiceRegistry.instancesOf(registry).firstOrNull { it is Context }
            if (instance == null) {
                instance = ServiceRegistry.factoriesOf(registry)[Context::class]?.invoke()
                    ?: throw SidMessageException(ClassNameHelper.simpleNameOf(Context::class.java))
                ServiceRegistry.instancesOf(registry).add(instance)
            }
            instance as? Context
                ?: throw SidMessageException(ClassNameHelper.simpleNameOf(Context::class.java))
        }
    }
}
