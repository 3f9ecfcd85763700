/*
 * Creates a GetOldLitresSubscriptionPlansUseCase whose only dependency, the plans repository, is
 * fetched from the Koin scope passed in.
 */
package ru.calvovel.android.subscription.litres.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.subscription.litres.domain.repository.LitresSubscriptionPlansRepository
import ru.calvovel.android.subscription.litres.domain.usecase.GetOldLitresSubscriptionPlansUseCase

class LitresSubscriptionSharedModulesLitresSubscriptionSharedModuleLambdaInlinedFactoryOfDefaultClosure0x7 : (Scope, ParametersHolder) -> GetOldLitresSubscriptionPlansUseCase {
    override fun invoke(scope: Scope, holder: ParametersHolder): GetOldLitresSubscriptionPlansUseCase {
        // If no repository definition is reachable from this scope, Koin throws here instead of
        // returning null; the holder's parameters are ignored.
        return GetOldLitresSubscriptionPlansUseCase(scope.get<LitresSubscriptionPlansRepository>(LitresSubscriptionPlansRepository::class, null, null))
    }
}
