/*
 * Resolves a Logger from Koin each time it is invoked, using the component's own scope when it has
 * one and the root scope otherwise, with the stored qualifier and parameters.
 */
package ru.calvovel.android.managers

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

import ru.calvovel.android.logger.Logger

public class LTOffersManagerSpecialInlinedInjectDefaultClosure(
    internal val component: KoinComponent,
    qualifier: Qualifier?,
    parameters: (() -> ParametersHolder)?
) : () -> Logger {
    private val qualifier = qualifier

    private val function = parameters

    override fun invoke(): Logger {
        val scope = if (component is KoinScopeComponent) {
            (component as KoinScopeComponent).scope
        }
        else {
            component.getKoin().scopeRegistry.rootScope
        }
        // A null qualifier selects the unqualified definition, and null parameters mean none are
        // passed to it.
        return scope.get(qualifier, function)
    }
}
