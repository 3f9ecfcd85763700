/*
 * Resolves a Logger through Koin for the given component, qualifier and parameter definition. Each
 * invocation asks the chosen scope again.
 */
package ru.calvovel.android.shelves

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import ru.calvovel.android.logger.Logger

class BookShelvesManagerSpecialInlinedInjectDefaultClosure(
    val component: KoinComponent,
    val qualifier: Qualifier?,
    val parameters: ParametersDefinition?
) : () -> Logger {

    override fun invoke(): Logger {
        // Scoped components resolve from their own scope, others from the root scope
        val scope =
            if (component is KoinScopeComponent) {
                component.scope
            } else {
                component.getKoin().scopeRegistry.rootScope
            }
        // The qualifier picks among several Logger definitions, and null selects the unqualified
        // one; parameters, when given, are passed to the definition.
        return scope.get(Logger::class, qualifier, parameters)
    }
}
