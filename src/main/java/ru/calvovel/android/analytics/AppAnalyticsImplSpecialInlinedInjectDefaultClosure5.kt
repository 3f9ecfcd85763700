/*
 * Gives an ApplicationScopeProvider from Koin each time it is called, wrapped as a Function0.
 */
package ru.calvovel.android.analytics

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import ru.calvovel.android.commons.di.ApplicationScopeProvider

public class AppAnalyticsImplSpecialInlinedInjectDefaultClosure5(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val function: (() -> ParametersHolder)?,
) : Function0<ApplicationScopeProvider> {
    public override operator fun invoke(): ApplicationScopeProvider {
        // Scoped components resolve through their scope; other components use getKoin() and so the
        // root scope, and both paths receive the same qualifier and parameters.
        return if (component is KoinScopeComponent) {
            component.scope.get<ApplicationScopeProvider>(qualifier, function)
        } else {
            component.getKoin().get<ApplicationScopeProvider>(qualifier, function)
        }
    }
}
