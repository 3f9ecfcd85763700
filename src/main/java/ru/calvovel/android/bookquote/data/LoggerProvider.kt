/*
 * Fetches a Logger from Koin when called, so callers can hold a cheap function instead of the
 * logger itself.
 */
package ru.calvovel.android.bookquote.data

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

import ru.calvovel.android.logger.Logger

class LoggerProvider(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> Logger {
    override fun invoke(): Logger {
        val scope =
            (component as? KoinScopeComponent)?.scope ?: component.getKoin().scopeRegistry.rootScope
        // Whether repeated calls return one shared Logger or new ones depends on how Logger is
        // defined in the Koin module, not on this class.
        return scope.get(qualifier = qualifier, parameters = parameters)
    }
}
