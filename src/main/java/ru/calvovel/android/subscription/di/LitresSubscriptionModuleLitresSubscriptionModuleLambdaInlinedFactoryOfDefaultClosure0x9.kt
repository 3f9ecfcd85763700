/*
 * Builds the cancel-plan-change use case over the plan-change repository.
 */
package ru.calvovel.android.subscription.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.subscription.domain.CancelSubscriptionPlanChangeUseCase
import ru.calvovel.android.subscription.domain.repository.ChangeSubscriptionPlanRepository

class LitresSubscriptionModuleLitresSubscriptionModuleLambdaInlinedFactoryOfDefaultClosure0x9 :
    (Scope, ParametersHolder) -> CancelSubscriptionPlanChangeUseCase {
    /**
     * Takes the same single repository instance as 0x7 and 0x8. Nothing is read from parameters.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): CancelSubscriptionPlanChangeUseCase =
        CancelSubscriptionPlanChangeUseCase(scope.get<ChangeSubscriptionPlanRepository>())
}
