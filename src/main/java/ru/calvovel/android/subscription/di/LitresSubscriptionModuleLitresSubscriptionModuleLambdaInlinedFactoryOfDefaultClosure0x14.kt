/*
 * Assembles the change-plan plans scenario from the plain plans scenario and the change-plan
 * config scenario, mirroring closure 0x11 with config in place of the A/B status.
 */
package ru.calvovel.android.subscription.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.subscription.domain.scenario.GetLitresSubscriptionPlansInChangePlanScenario
import ru.calvovel.android.subscription.domain.scenario.GetSubscriptionPlansChangePlanConfigScenario
import ru.calvovel.android.subscription.litres.domain.usecase.GetSubscriptionPlansScenario

class LitresSubscriptionModuleLitresSubscriptionModuleLambdaInlinedFactoryOfDefaultClosure0x14 :
    (Scope, ParametersHolder) -> GetLitresSubscriptionPlansInChangePlanScenario {
    /**
     * GetSubscriptionPlansScenario is not declared in this module, so another loaded module must
     * supply it. The config scenario comes from 0x13.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): GetLitresSubscriptionPlansInChangePlanScenario =
        GetLitresSubscriptionPlansInChangePlanScenario(
            scope.get<GetSubscriptionPlansScenario>(),
            scope.get<GetSubscriptionPlansChangePlanConfigScenario>()
        )
}
