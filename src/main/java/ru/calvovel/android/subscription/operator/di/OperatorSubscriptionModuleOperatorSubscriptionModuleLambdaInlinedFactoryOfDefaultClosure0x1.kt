/*
 * Builds a new SetOperatorSubscriptionDomainUseCase for each resolution from the scope's
 * preferences and domain helper. The passed parameters are ignored. Resolution fails if either
 * dependency has no definition in the container.
 */
package ru.calvovel.android.subscription.operator.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.core.preferences.BaseLTPreferences
import ru.calvovel.android.network.helper.LTDomainHelper
import ru.calvovel.android.subscription.operator.domain.SetOperatorSubscriptionDomainUseCase

class OperatorSubscriptionModuleOperatorSubscriptionModuleLambdaInlinedFactoryOfDefaultClosure0x1 :
    Function2<Scope, ParametersHolder, Any?> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): Any =
        SetOperatorSubscriptionDomainUseCase(
            scope.get<BaseLTPreferences>(),
            scope.get<LTDomainHelper>()
        )
}
