/*
 * Builds IsRemoveDomainToggleForLitresSubscriptionAbEnabledUseCase from the AbTestService in the
 * resolving scope; the parameters holder goes unused, and the module casts the result back.
 */
package ru.calvovel.android.shared.homepage.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.abtesthub.AbTestService
import ru.calvovel.android.subscription.operator.domain.IsRemoveDomainToggleForLitresSubscriptionAbEnabledUseCase

class ViewModelsItemModuleViewModelsItemModuleLambdaInlinedFactoryOfDefaultClosure0x6 : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, params: ParametersHolder): Any {
        return IsRemoveDomainToggleForLitresSubscriptionAbEnabledUseCase(scope.get<AbTestService>())
    }
}
