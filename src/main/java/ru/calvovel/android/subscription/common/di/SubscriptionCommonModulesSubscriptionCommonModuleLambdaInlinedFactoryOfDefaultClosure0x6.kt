/*
 * Builds a SetBriviToDontShowAgainStatusUseCase around the BriviToDontShowAgainRepository found in
 * the Koin scope; parameters are ignored.
 */
package ru.calvovel.android.subscription.common.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.subscription.common.domain.repository.BriviToDontShowAgainRepository
import ru.calvovel.android.subscription.common.domain.usecase.SetBriviToDontShowAgainStatusUseCase

class SubscriptionCommonModulesSubscriptionCommonModuleLambdaInlinedFactoryOfDefaultClosure0x6 : Function2<Scope, ParametersHolder, SetBriviToDontShowAgainStatusUseCase> {
    /**
     * It gets the same repository instance as GetBriviToSaleAvailabilityUseCase, because both
     * resolve the same single.
     */
    override fun invoke(scope: Scope, holder: ParametersHolder) = SetBriviToDontShowAgainStatusUseCase(scope.get<BriviToDontShowAgainRepository>())
}
