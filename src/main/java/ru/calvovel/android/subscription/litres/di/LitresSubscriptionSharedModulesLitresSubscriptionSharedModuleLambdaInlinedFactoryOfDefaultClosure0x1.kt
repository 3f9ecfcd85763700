/*
 * Builds a GetLitresSubscriptionUseCase around the LitresSubscriptionRepository resolved from the
 * given Koin scope. The parameters holder is unused, and each invoke returns a new use case.
 */
package ru.calvovel.android.subscription.litres.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.subscription.litres.domain.repository.LitresSubscriptionRepository
import ru.calvovel.android.subscription.litres.domain.usecase.GetLitresSubscriptionUseCase

class LitresSubscriptionSharedModulesLitresSubscriptionSharedModuleLambdaInlinedFactoryOfDefaultClosure0x1 :
    Function2<Scope, ParametersHolder, Any> {
    override fun invoke(
        scope: Scope,
        holder: ParametersHolder,
    ): Any {
        return GetLitresSubscriptionUseCase(
            litresSubscriptionRepository = scope.get<LitresSubscriptionRepository>(),
        )
    }
}
