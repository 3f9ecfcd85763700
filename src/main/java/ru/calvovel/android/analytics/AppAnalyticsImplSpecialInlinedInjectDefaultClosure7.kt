/*
 * Supplies a GetSha256UseCase from Koin as a deferred () -> GetSha256UseCase, resolving it at each
 * invocation.
 */
package ru.calvovel.android.analytics

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import ru.calvovel.android.hashing.domain.GetSha256UseCase

public class AppAnalyticsImplSpecialInlinedInjectDefaultClosure7(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val function: (() -> ParametersHolder)?,
) : Function0<GetSha256UseCase> {
    public override operator fun invoke(): GetSha256UseCase {
        // Resolution follows the component: its own scope if it is a KoinScopeComponent, otherwise
        // the root scope of its Koin instance, with the qualifier and parameters forwarded.
        return if (component is KoinScopeComponent) {
            component.scope.get<GetSha256UseCase>(qualifier, function)
        } else {
            component.getKoin().get<GetSha256UseCase>(qualifier, function)
        }
    }
}
