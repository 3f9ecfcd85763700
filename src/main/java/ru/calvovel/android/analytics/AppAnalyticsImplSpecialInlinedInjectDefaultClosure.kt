/*
 * Resolves an AppConfigurationProvider from Koin on each invoke, so an instance can serve as a
 * deferred initializer.
 */
package ru.calvovel.android.analytics

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import ru.calvovel.android.core.di.app.AppConfigurationProvider

public class AppAnalyticsImplSpecialInlinedInjectDefaultClosure(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val function: (() -> ParametersHolder)?,
) : Function0<AppConfigurationProvider> {
    public override operator fun invoke(): AppConfigurationProvider {
        // A scope component resolves from its own scope and any other component from the Koin root
        // scope; a null qualifier selects the unqualified definition.
        return if (component is KoinScopeComponent) {
            component.scope.get<AppConfigurationProvider>(qualifier, function)
        } else {
            component.getKoin().get<AppConfigurationProvider>(qualifier, function)
        }
    }
}
