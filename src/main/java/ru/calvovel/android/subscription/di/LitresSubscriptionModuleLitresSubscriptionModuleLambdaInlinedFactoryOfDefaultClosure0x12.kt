/*
 * Builds the landing A/B test status scenario from the A/B test service, the non-fatal reporting
 * use case and the logger, in that constructor order.
 */
package ru.calvovel.android.subscription.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.abtesthub.AbTestService
import ru.calvovel.android.core.nonfatal.SendNonFatalUseCase
import ru.calvovel.android.logger.Logger
import ru.calvovel.android.subscription.domain.scenario.GetSubscriptionPlansLandingABTestStatusScenario

class LitresSubscriptionModuleLitresSubscriptionModuleLambdaInlinedFactoryOfDefaultClosure0x12 :
    (Scope, ParametersHolder) -> GetSubscriptionPlansLandingABTestStatusScenario {
    /**
     * Closure 0x11 is the definition in this module that asks for this type.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): GetSubscriptionPlansLandingABTestStatusScenario =
        GetSubscriptionPlansLandingABTestStatusScenario(scope.get<AbTestService>(), scope.get<SendNonFatalUseCase>(), scope.get<Logger>())
}
