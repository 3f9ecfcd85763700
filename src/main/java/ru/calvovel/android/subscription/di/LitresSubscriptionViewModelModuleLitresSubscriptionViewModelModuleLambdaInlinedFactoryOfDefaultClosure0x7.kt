/*
 * Produces GetMaxPriceForLitresSubscriptionBooksUseCase for Koin with the RemoteConfig resolved
 * from the scope.
 */
package ru.calvovel.android.subscription.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.remoteconfig.RemoteConfig
import ru.calvovel.android.subscription.domain.GetMaxPriceForLitresSubscriptionBooksUseCase

class LitresSubscriptionViewModelModuleLitresSubscriptionViewModelModuleLambdaInlinedFactoryOfDefaultClosure0x7 :
    Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, holder: ParametersHolder): Any {
        // A new use case is built on each lookup, while the RemoteConfig is whatever that type's
        // definition yields.
        return GetMaxPriceForLitresSubscriptionBooksUseCase(
            scope.get(RemoteConfig::class, null, null)
        )
    }
}
