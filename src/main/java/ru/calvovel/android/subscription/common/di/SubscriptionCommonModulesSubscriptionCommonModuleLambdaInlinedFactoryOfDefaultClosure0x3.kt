/*
 * Builds an AutoRenewLitresSubscriptionRepositoryImpl around the SubscriptionApi found in the Koin
 * scope; passed parameters are ignored.
 */
package ru.calvovel.android.subscription.common.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.network.foundation.api.SubscriptionApi
import ru.calvovel.android.subscription.common.data.AutoRenewLitresSubscriptionRepositoryImpl

class SubscriptionCommonModulesSubscriptionCommonModuleLambdaInlinedFactoryOfDefaultClosure0x3 : Function2<Scope, ParametersHolder, AutoRenewLitresSubscriptionRepositoryImpl> {
    /**
     * Returns the concrete type, so lookups by the interface depend on the module's bind.
     */
    override fun invoke(scope: Scope, holder: ParametersHolder) = AutoRenewLitresSubscriptionRepositoryImpl(scope.get<SubscriptionApi>())
}
