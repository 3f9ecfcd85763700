package ru.calvovel.android.subscription.common.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.subscription.common.data.BriviToPriceRepositoryImpl

/**
 * Koin definition for the shared BriviToPriceRepositoryImpl, built once from one
 * dependency resolved by type.
 */
class SubscriptionCommonModulesSubscriptionCommonModuleLambdaInlinedSingleOfDefaultClosure0x5 :
    Function2<Scope, ParametersHolder, BriviToPriceRepositoryImpl> {
    override fun invoke(
        scope: Scope,
        parametersHolder: ParametersHolder,
    ): BriviToPriceRepositoryImpl = BriviToPriceRepositoryImpl(scope.get(null, null))
}
