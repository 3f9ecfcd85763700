/*
 * Resolves an AnalyticsDependencyProvider through Koin on demand; nothing is looked up until
 * invoke runs.
 */
package ru.calvovel.android.analytics

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import ru.calvovel.android.analytics.di.AnalyticsDependencyProvider

public class AppAnalyticsImplSpecialInlinedInjectDefaultClosure6(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val function: (() -> ParametersHolder)?,
) : Function0<AnalyticsDependencyProvider> {
    public override operator fun invoke(): AnalyticsDependencyProvider {
        // A failed lookup surfaces as a Koin exception from invoke; the branch chooses the
        // component's scope when it is a KoinScopeComponent and the root scope otherwise.
        return if (component is KoinScopeComponent) {
            component.scope.get<AnalyticsDependencyProvider>(qualifier, function)
        } else {
            component.getKoin().get<AnalyticsDependencyProvider>(qualifier, function)
        }
    }
}
