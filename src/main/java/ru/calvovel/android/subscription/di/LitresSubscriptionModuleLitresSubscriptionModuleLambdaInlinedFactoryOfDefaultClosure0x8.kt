/*
 * Builds the confirm-plan-change use case over the plan-change repository.
 */
package ru.calvovel.android.subscription.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.subscription.domain.ConfirmSubscriptionPlanChangeUseCase
import ru.calvovel.android.subscription.domain.repository.ChangeSubscriptionPlanRepository

class LitresSubscriptionModuleLitresSubscriptionModuleLambdaInlinedFactoryOfDefaultClosure0x8 :
    (Scope, ParametersHolder) -> ConfirmSubscriptionPlanChangeUseCase {
    /**
     * The repository comes from the single definition, so this is the same instance the prepare
     * use case got in the same Koin application.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): ConfirmSubscriptionPlanChangeUseCase =
        ConfirmSubscriptionPlanChangeUseCase(scope.get<ChangeSubscriptionPlanRepository>())
}
