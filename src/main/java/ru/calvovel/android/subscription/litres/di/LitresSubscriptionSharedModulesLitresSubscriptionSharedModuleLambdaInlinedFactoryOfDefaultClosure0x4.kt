/*
 * Builds an IsLitresSubscriptionActiveUseCase from the subscription repository and a
 * CurrentTimeProvider, both resolved from the given Koin scope when invoke runs. The parameters
 * holder is unused, and each call returns a new instance.
 */
package ru.calvovel.android.subscription.litres.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.commons.di.CurrentTimeProvider
import ru.calvovel.android.subscription.litres.domain.repository.LitresSubscriptionRepository
import ru.calvovel.android.subscription.litres.domain.usecase.IsLitresSubscriptionActiveUseCase

class LitresSubscriptionSharedModulesLitresSubscriptionSharedModuleLambdaInlinedFactoryOfDefaultClosure0x4 :
    Function2<Scope, ParametersHolder, Any> {
    override fun invoke(
        scope: Scope,
        holder: ParametersHolder,
    ): Any {
        return IsLitresSubscriptionActiveUseCase(
            litresSubscriptionRepository = scope.get<LitresSubscriptionRepository>(),
            currentTimeProvider = scope.get<CurrentTimeProvider>(),
        )
    }
}
