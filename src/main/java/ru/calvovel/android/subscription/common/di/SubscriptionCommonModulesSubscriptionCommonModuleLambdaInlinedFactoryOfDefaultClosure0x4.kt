/*
 * Builds a GetUserPayonlineRebillsUseCase over the RebillService from the Koin scope and ignores
 * the parameters holder.
 */
package ru.calvovel.android.subscription.common.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.subscription.common.domain.payonline.GetUserPayonlineRebillsUseCase
import ru.calvovel.android.subscription.common.rebill.RebillService

class SubscriptionCommonModulesSubscriptionCommonModuleLambdaInlinedFactoryOfDefaultClosure0x4 : Function2<Scope, ParametersHolder, GetUserPayonlineRebillsUseCase> {
    /**
     * RebillService resolves to the shared RebillServiceImpl single, so every use case instance
     * talks to one service.
     */
    override fun invoke(scope: Scope, holder: ParametersHolder): GetUserPayonlineRebillsUseCase = GetUserPayonlineRebillsUseCase(scope.get<RebillService>())
}
