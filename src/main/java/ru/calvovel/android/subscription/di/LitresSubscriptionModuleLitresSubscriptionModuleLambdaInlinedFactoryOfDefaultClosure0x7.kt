/*
 * Builds the prepare-plan-change use case from the plan-change repository and remote config.
 */
package ru.calvovel.android.subscription.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.remoteconfig.RemoteConfig
import ru.calvovel.android.subscription.domain.PrepareSubscriptionPlanChangeUseCase
import ru.calvovel.android.subscription.domain.repository.ChangeSubscriptionPlanRepository

class LitresSubscriptionModuleLitresSubscriptionModuleLambdaInlinedFactoryOfDefaultClosure0x7 :
    (Scope, ParametersHolder) -> PrepareSubscriptionPlanChangeUseCase {
    /**
     * The repository lookup reaches the module's single definition, which is created on the first
     * such lookup. RemoteConfig comes from another module.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): PrepareSubscriptionPlanChangeUseCase =
        PrepareSubscriptionPlanChangeUseCase(scope.get<ChangeSubscriptionPlanRepository>(), scope.get<RemoteConfig>())
}
