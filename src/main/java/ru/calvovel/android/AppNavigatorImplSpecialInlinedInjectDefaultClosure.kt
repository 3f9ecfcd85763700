/*
 * Resolves a Logger from a Koin scope on demand: each call runs scope.get again with the stored
 * qualifier and parameters, and the Koin definition decides whether the same instance comes back.
 */
package ru.calvovel.android

import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import ru.calvovel.android.logger.Logger

class AppNavigatorImplSpecialInlinedInjectDefaultClosure(
    private val scope: Scope,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?,
) : () -> Logger by {
    scope.get<Logger>(qualifier = qualifier, parameters = parameters)
}
