/*
 * Assembles the landing plans scenario from the plain plans scenario and the landing A/B test
 * status scenario, both resolved from the Koin scope.
 */
package ru.calvovel.android.subscription.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.subscription.domain.scenario.GetLitresSubscriptionPlansInLandingABScenario
import ru.calvovel.android.subscription.domain.scenario.GetSubscriptionPlansLandingABTestStatusScenario
import ru.calvovel.android.subscription.litres.domain.usecase.GetSubscriptionPlansScenario

class LitresSubscriptionModuleLitresSubscriptionModuleLambdaInlinedFactoryOfDefaultClosure0x11 :
    (Scope, ParametersHolder) -> GetLitresSubscriptionPlansInLandingABScenario {
    /**
     * The status scenario is itself a factory defined by closure 0x12, so every call here also
     * builds a new one of those.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): GetLitresSubscriptionPlansInLandingABScenario =
        GetLitresSubscriptionPlansInLandingABScenario(
            scope.get<GetSubscriptionPlansScenario>(),
            scope.get<GetSubscriptionPlansLandingABTestStatusScenario>()
        )
}
