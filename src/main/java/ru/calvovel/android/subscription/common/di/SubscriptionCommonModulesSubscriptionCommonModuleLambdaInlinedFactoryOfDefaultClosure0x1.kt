/*
 * Factory function that builds an IsSberCardPaymentEnabledUseCase from the Koin scope and ignores
 * any passed parameters.
 */
package ru.calvovel.android.subscription.common.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.purchases.common.domain.usecase.IsSberCardPaymentEnabledUseCase
import ru.calvovel.android.remoteconfig.RemoteConfig

class SubscriptionCommonModulesSubscriptionCommonModuleLambdaInlinedFactoryOfDefaultClosure0x1 : Function2<Scope, ParametersHolder, IsSberCardPaymentEnabledUseCase> {
    /**
     * RemoteConfig is resolved on each call, and this call throws if it has no definition.
     */
    override fun invoke(scope: Scope, holder: ParametersHolder) = IsSberCardPaymentEnabledUseCase(scope.get<RemoteConfig>())
}
