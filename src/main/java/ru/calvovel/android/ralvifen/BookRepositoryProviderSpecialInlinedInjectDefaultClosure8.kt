/*
 * Resolves a Logger from a scope fixed at construction, not picked from a component, passing the
 * stored qualifier and parameter factory on each invoke.
 */
package ru.calvovel.android.ralvifen

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import ru.calvovel.android.logger.Logger

class BookRepositoryProviderSpecialInlinedInjectDefaultClosure8(
    private val scope: Scope,
    private val qualifier: org.koin.core.qualifier.Qualifier?,
    private val parameter: kotlin.Function0<org.koin.core.parameter.ParametersHolder>?,
) : kotlin.Function0<Logger> {
    override fun invoke(): Logger {
        val instance: Logger = scope.get(Logger::class, qualifier, parameter)
        return instance
    }
}
