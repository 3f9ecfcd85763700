/*
 * Builds a GetBriviToSaleAvailabilityUseCase from three dependencies fetched from the Koin scope;
 * the parameters holder is unused.
 */
package ru.calvovel.android.subscription.common.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.abtesthub.AbTestService
import ru.calvovel.android.subscription.common.domain.repository.BriviToDontShowAgainRepository
import ru.calvovel.android.subscription.common.domain.repository.BriviToPriceRepository
import ru.calvovel.android.subscription.common.domain.usecase.GetBriviToSaleAvailabilityUseCase

class SubscriptionCommonModulesSubscriptionCommonModuleLambdaInlinedFactoryOfDefaultClosure0x5 : Function2<Scope, ParametersHolder, GetBriviToSaleAvailabilityUseCase> {
    /**
     * Arguments are fetched in constructor order, starting with AbTestService. If any lookup
     * throws, the later ones are not attempted and no use case is made.
     */
    override fun invoke(scope: Scope, holder: ParametersHolder) = GetBriviToSaleAvailabilityUseCase(
        scope.get<AbTestService>(),
        scope.get<BriviToPriceRepository>(),
        scope.get<BriviToDontShowAgainRepository>()
    )
}
