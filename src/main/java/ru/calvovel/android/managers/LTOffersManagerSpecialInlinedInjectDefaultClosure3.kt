/*
 * Each invocation fetches a GetCachedOffersUseCase from Koin, using the component's own scope when
 * it is a KoinScopeComponent and falling back to the root scope otherwise.
 */
package ru.calvovel.android.managers

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

import ru.calvovel.android.offers.domain.usecase.GetCachedOffersUseCase

public class LTOffersManagerSpecialInlinedInjectDefaultClosure3(
    internal val component: KoinComponent,
    qualifier: Qualifier?,
    parameters: (() -> ParametersHolder)?
) : () -> GetCachedOffersUseCase {
    private val qualifier = qualifier

    private val function = parameters

    /**
     * The scope is chosen again on every call, and the stored qualifier and parameter factory,
     * either of which may be null, are passed to it.
     */
    override fun invoke(): GetCachedOffersUseCase {
        val scope = if (component is KoinScopeComponent) {
            (component as KoinScopeComponent).scope
        }
        else {
            component.getKoin().scopeRegistry.rootScope
        }
        return scope.get(qualifier, function)
    }
}
