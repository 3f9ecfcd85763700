/*
 * Wires GetBookCardSubscriptionUpsellABTestStatus to the A/B test service and the non-fatal
 * reporting use case, both taken from the Koin scope given to invoke.
 */
package ru.calvovel.android.subscription.litres.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.abtesthub.AbTestService
import ru.calvovel.android.core.nonfatal.SendNonFatalUseCase
import ru.calvovel.android.subscription.litres.domain.usecase.GetBookCardSubscriptionUpsellABTestStatus

class LitresSubscriptionSharedModulesLitresSubscriptionSharedModuleLambdaInlinedFactoryOfDefaultClosure0x8 : (Scope, ParametersHolder) -> GetBookCardSubscriptionUpsellABTestStatus {
    override fun invoke(scope: Scope, holder: ParametersHolder): GetBookCardSubscriptionUpsellABTestStatus {
        // The dependencies are resolved in argument order, A/B test service first, with no
        // qualifier and without the holder's parameters.
        return GetBookCardSubscriptionUpsellABTestStatus(scope.get<AbTestService>(AbTestService::class, null, null), scope.get<SendNonFatalUseCase>(SendNonFatalUseCase::class, null, null))
    }
}
