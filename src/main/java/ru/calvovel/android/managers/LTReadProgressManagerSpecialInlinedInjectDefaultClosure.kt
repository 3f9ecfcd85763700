/*
 * Wraps a Koin lookup as a no-argument function: each call resolves a Logger from the held scope
 * with the stored qualifier and parameters.
 */
package ru.calvovel.android.managers

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import ru.calvovel.android.logger.Logger

class LTReadProgressManagerSpecialInlinedInjectDefaultClosure(
    private val scope: Scope,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> Logger {
    override fun invoke(): Logger {
        return scope.get<Logger>(Logger::class, qualifier, parameters)
    }
}
