/*
 * Resolves a Logger from Koin each time it is invoked, passing along the stored qualifier and
 * parameters definition. Because the lookup happens per call, it uses whatever scope the component
 * has at that moment.
 */
package ru.calvovel.android.checkout.core.data

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

import ru.calvovel.android.logger.Logger

class PurchaseCompleteAnalyticsWorkerSpecialInlinedInjectDefaultClosure(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?,
) : () -> Logger {
    override fun invoke(): Logger {
        // Scoped components resolve from their own scope, others from the root scope
        val scope = if (component is KoinScopeComponent) component.scope else component.getKoin().scopeRegistry.rootScope
        // If Koin has no matching definition, the exception from get propagates to the caller.
        return scope.get(qualifier = qualifier, parameters = parameters)
    }
}
