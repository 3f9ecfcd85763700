/*
 * Resolves a ConfigObserver from the scope that ScopeProvider.scope() returns, fetched again on
 * every call. The scope's own registry is tried first, then the registry
 * FallbackRegistries.registryFor gives for that scope. A held instance of the type is reused.
 * Otherwise the factory keyed by ConfigObserver::class runs, and its result is added to
 * registeredKeys for later lookups.
 */
package org.koin.generated.DefaultKy

import androidx.compose.foundation.text.selection.MergedLogHelpers

object SingletonResolver2 : () -> ConfigObserver {
    override fun invoke(): ConfigObserver {
        val sc = ScopeProvider.scope()

        MergedLogHelpers.e(
            "\u0417\u0430\u043f\u0440\u043e\u0448\u0435\u043d\u0430 \u0437\u0430\u0432\u0438\u0441\u0438\u043c\u043e\u0441\u0442\u044c \u0441 \u0434\u043e\u0431\u0430\u0432\u043b\u0435\u043d\u0438\u0435\u043c \u0432 \u043a\u043e\u043d\u0442\u0435\u0439\u043d\u0435\u0440 - ",
            ConfigObserver::class, "DI CONTAINER", null, 12
        )
        // Errors here, including a missing factory, are caught and start the fallback lookup
        // instead of being thrown.
        val r2 = runCatching {
            val key = ConfigObserver::class

            val reg = sc.registry

            var v: Any? = null
            for (k in reg.registeredKeys) { if (k is ConfigObserver) { v = k; break } }

            if (v == null) {
                v = reg.factories[key]?.invoke()?.also { reg.registeredKeys.add(it) }
            }

            v as? ConfigObserver
                ?: throw SidMessageException(
                    ServiceRegistry.missingServiceMessage(ConfigObserver::class.simpleName)
                )
        }

        // Not resolvable from the container's own registry: look it up in the fallback registry
        val c2 = if (r2.isFailure) {
            val key = ConfigObserver::class

            val reg = FallbackRegistries.registryFor(sc, sc)

            var v: Any? = null
            for (k in reg.registeredKeys) { if (k is ConfigObserver) { v = k; break } }

            if (v == null) {
                v = reg.factories[key]?.invoke()?.also { reg.registeredKeys.add(it) }
            }

            // If the fallback registry has neither an instance nor a factory, this
            // SidMessageException reaches the caller of invoke.
            v as? ConfigObserver
                ?: throw SidMessageException(
                    DependencyMessages.notFoundMessage(ConfigObserver::class.java)
                )
        } else {
            r2.getOrThrow()
        }
        return c2
    }
}
