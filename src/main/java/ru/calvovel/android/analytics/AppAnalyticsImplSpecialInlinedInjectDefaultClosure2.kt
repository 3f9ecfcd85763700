/*
 * Produces an AnalyticManager from Koin whenever it is invoked, and fits anywhere a () ->
 * AnalyticManager is accepted.
 */
package ru.calvovel.android.analytics

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import ru.calvovel.android.analytic.manager.AnalyticManager

public class AppAnalyticsImplSpecialInlinedInjectDefaultClosure2(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val function: (() -> ParametersHolder)?,
) : Function0<AnalyticManager> {
    public override operator fun invoke(): AnalyticManager {
        // KoinScopeComponent callers get the definition visible from their scope; plain components
        // fall back to the root Koin instance, with the qualifier and parameter factory passed as
        // given.
        return if (component is KoinScopeComponent) {
            component.scope.get<AnalyticManager>(qualifier, function)
        } else {
            component.getKoin().get<AnalyticManager>(qualifier, function)
        }
    }
}
