/*
 * A Koin definition function that builds a new GetOneTimeSidUseCase on each call, taking its
 * SidRepository from the given scope. The parameters holder is ignored.
 */
package ru.calvovel.android.checkout.parts.payments.websitelitres

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.account.domain.SidRepository
import ru.calvovel.android.account.domain.usecase.GetOneTimeSidUseCase

class WebSiteLitresPaymentModuleWebSiteLitresPaymentModuleLambdaInlinedFactoryOfDefaultClosure13x1 : (Scope, ParametersHolder) -> GetOneTimeSidUseCase {
    /**
     * Koin's scope.get throws if no SidRepository definition can be resolved.
     */
    override fun invoke(scope: Scope, holder: ParametersHolder): GetOneTimeSidUseCase = GetOneTimeSidUseCase(scope.get<SidRepository>())
}
