/*
 * Fetches a NetworkDependencyProvider from Koin when invoked, letting callers postpone the lookup.
 */
package ru.calvovel.android.analytics

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import ru.calvovel.android.network.di.NetworkDependencyProvider

public class AppAnalyticsImplSpecialInlinedInjectDefaultClosure4(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val function: (() -> ParametersHolder)?,
) : Function0<NetworkDependencyProvider> {
    public override operator fun invoke(): NetworkDependencyProvider {
        // The component's own scope is preferred when it has one; otherwise resolution goes to the
        // Koin root scope, and the parameter function, if non-null, supplies definition
        // parameters.
        return if (component is KoinScopeComponent) {
            component.scope.get<NetworkDependencyProvider>(qualifier, function)
        } else {
            component.getKoin().get<NetworkDependencyProvider>(qualifier, function)
        }
    }
}
