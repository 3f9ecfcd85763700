/*
 * Builds the change-plan feature check scenario from the A/B test service.
 */
package ru.calvovel.android.subscription.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.abtesthub.AbTestService
import ru.calvovel.android.subscription.domain.IsChangeSubscriptionPlanEnabledScenario

class LitresSubscriptionModuleLitresSubscriptionModuleLambdaInlinedFactoryOfDefaultClosure0x5 :
    (Scope, ParametersHolder) -> IsChangeSubscriptionPlanEnabledScenario {
    /**
     * AbTestService is also what closure 0x12 uses, so both scenarios read from the same service
     * type.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): IsChangeSubscriptionPlanEnabledScenario =
        IsChangeSubscriptionPlanEnabledScenario(
            scope.get<AbTestService>()
        )
}
