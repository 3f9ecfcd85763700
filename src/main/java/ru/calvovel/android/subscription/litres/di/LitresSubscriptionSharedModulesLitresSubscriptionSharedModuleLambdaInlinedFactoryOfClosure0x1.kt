/*
 * Builds a LitresSubscriptionPlansRepositoryImpl from the SubscriptionApi found in the given Koin
 * scope, in the Function2<Scope, ParametersHolder, Any> form that Koin takes as a definition.
 */
package ru.calvovel.android.subscription.litres.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.network.foundation.api.SubscriptionApi
import ru.calvovel.android.subscription.litres.data.repository.LitresSubscriptionPlansRepositoryImpl

class LitresSubscriptionSharedModulesLitresSubscriptionSharedModuleLambdaInlinedFactoryOfClosure0x1 :
    Function2<Scope, ParametersHolder, Any> {
    override fun invoke(
        scope: Scope,
        holder: ParametersHolder,
    ): Any {
        // The parameters holder is ignored, and a new instance is returned on every call.
        return LitresSubscriptionPlansRepositoryImpl(
            subscriptionApi = scope.get<SubscriptionApi>(),
        )
    }
}
