/*
 * Builds a ChangeAutoRenewSubscriptionStatusUseCase by resolving its repository from the Koin
 * scope; the parameters holder is not read.
 */
package ru.calvovel.android.subscription.common.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.subscription.common.domain.repository.AutoRenewLitresSubscriptionRepository
import ru.calvovel.android.subscription.common.domain.usecase.ChangeAutoRenewSubscriptionStatusUseCase

class SubscriptionCommonModulesSubscriptionCommonModuleLambdaInlinedFactoryOfDefaultClosure0x2 : Function2<Scope, ParametersHolder, ChangeAutoRenewSubscriptionStatusUseCase> {
    /**
     * Asks for the interface, so it receives whatever implementation the module binds to it.
     */
    override fun invoke(scope: Scope, holder: ParametersHolder) = ChangeAutoRenewSubscriptionStatusUseCase(scope.get<AutoRenewLitresSubscriptionRepository>())
}
