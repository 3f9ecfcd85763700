/*
 * Builds an IsLitresSubscriptionActiveUseCase from a subscription repository and a current-time
 * provider, both looked up in the Koin scope handed to invoke, so Koin can call it when the use
 * case is requested.
 */
package ru.calvovel.android.subscription.litres.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.commons.di.CurrentTimeProvider
import ru.calvovel.android.subscription.litres.domain.repository.LitresSubscriptionRepository
import ru.calvovel.android.subscription.litres.domain.usecase.IsLitresSubscriptionActiveUseCase

class LitresSubscriptionSharedModulesLitresSubscriptionSharedModuleLambdaInlinedFactoryOfDefaultClosure0x10 : (Scope, ParametersHolder) -> IsLitresSubscriptionActiveUseCase {
    override fun invoke(scope: Scope, holder: ParametersHolder): IsLitresSubscriptionActiveUseCase {
        // Both lookups go by type alone, with no qualifier or parameters, and the holder argument
        // is never read.
        return IsLitresSubscriptionActiveUseCase(scope.get<LitresSubscriptionRepository>(LitresSubscriptionRepository::class, null, null), scope.get<CurrentTimeProvider>(CurrentTimeProvider::class, null, null))
    }
}
