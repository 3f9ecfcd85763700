/*
 * Builds a GetLitresSubscriptionFlowUseCase around the LitresSubscriptionRepository resolved from
 * the given scope. When that repository is bound as single, every use case built here observes one
 * shared flow.
 */
package ru.calvovel.android.subscription.litres.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.subscription.litres.domain.repository.LitresSubscriptionRepository
import ru.calvovel.android.subscription.litres.domain.usecase.GetLitresSubscriptionFlowUseCase

class LitresSubscriptionSharedModulesLitresSubscriptionSharedModuleLambdaInlinedFactoryOfDefaultClosure0x3 :
    Function2<Scope, ParametersHolder, Any> {
    override fun invoke(
        scope: Scope,
        holder: ParametersHolder,
    ): Any {
        return GetLitresSubscriptionFlowUseCase(
            litresSubscriptionRepository = scope.get<LitresSubscriptionRepository>(),
        )
    }
}
