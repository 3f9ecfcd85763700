/*
 * Builds a UserRebillRepositoryImpl over the PurchaseApi resolved from the Koin scope and ignores
 * passed parameters.
 */
package ru.calvovel.android.subscription.common.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.network.foundation.api.PurchaseApi
import ru.calvovel.android.subscription.common.rebill.data.UserRebillRepositoryImpl

class SubscriptionCommonModulesSubscriptionCommonModuleLambdaInlinedSingleOfDefaultClosure0x2 : Function2<Scope, ParametersHolder, UserRebillRepositoryImpl> {
    /**
     * The module registers this as a single bound to UserRebillRepository, so RebillServiceImpl
     * receives this instance.
     */
    override fun invoke(scope: Scope, holder: ParametersHolder) = UserRebillRepositoryImpl(scope.get<PurchaseApi>())
}
