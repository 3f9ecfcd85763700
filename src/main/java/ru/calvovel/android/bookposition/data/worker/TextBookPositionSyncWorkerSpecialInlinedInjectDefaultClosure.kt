/*
 * Wraps a Koin lookup of Logger as a zero-argument function. Each invoke picks a scope and asks it
 * for a Logger with the qualifier and parameters provider stored at construction. Nothing is
 * cached, so every call performs a fresh lookup, and the Koin definition decides whether that
 * yields a new instance.
 */
package ru.calvovel.android.bookposition.data.worker

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import ru.calvovel.android.logger.Logger

class TextBookPositionSyncWorkerSpecialInlinedInjectDefaultClosure(
    val component: KoinComponent,
    val qualifier: Qualifier?,
    val parameters: (() -> ParametersHolder)?
) : Function0<Logger> {
    override fun invoke(): Logger {
        // A KoinScopeComponent resolves from its own scope; any other component falls back to the
        // Koin root scope.
        val scope = if (component is KoinScopeComponent) {
            component.scope
        } else {
            component.getKoin().scopeRegistry.rootScope
        }

        return scope.get(
            clazz = Logger::class,
            qualifier = qualifier,
            parameters = parameters
        )
    }
}
