/*
 * Looks up a CoroutineDispatcherProvider through Koin as a zero-argument function, repeating the
 * lookup on every call.
 */
package ru.calvovel.android.analytics

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider

public class AppAnalyticsImplSpecialInlinedInjectDefaultClosure3(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val function: (() -> ParametersHolder)?,
) : Function0<CoroutineDispatcherProvider> {
    public override operator fun invoke(): CoroutineDispatcherProvider {
        // Whether each call returns the same object depends on how the type is declared in Koin;
        // this branch only prefers the component's scope over the root scope when the component is
        // a KoinScopeComponent.
        return if (component is KoinScopeComponent) {
            component.scope.get<CoroutineDispatcherProvider>(qualifier, function)
        } else {
            component.getKoin().get<CoroutineDispatcherProvider>(qualifier, function)
        }
    }
}
