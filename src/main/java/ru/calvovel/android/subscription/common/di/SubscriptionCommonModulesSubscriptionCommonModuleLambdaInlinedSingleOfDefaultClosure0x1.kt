/*
 * Builds a RebillServiceImpl from five dependencies resolved from the Koin scope; the parameters
 * holder is not read.
 */
package ru.calvovel.android.subscription.common.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.abtesthub.domain.usecase.GetAbTestValueUseCase
import ru.calvovel.android.core.di.account.AuthProvider
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.purchases.common.domain.usecase.IsSberCardPaymentEnabledUseCase
import ru.calvovel.android.subscription.common.rebill.domain.RebillServiceImpl
import ru.calvovel.android.subscription.common.rebill.domain.UserRebillRepository

class SubscriptionCommonModulesSubscriptionCommonModuleLambdaInlinedSingleOfDefaultClosure0x1 : Function2<Scope, ParametersHolder, RebillServiceImpl> {
    /**
     * Arguments follow the constructor's order. IsSberCardPaymentEnabledUseCase comes from a
     * factory, so each invoke gets a new one, which the built service then keeps.
     * UserRebillRepository is a single and is shared.
     */
    override fun invoke(scope: Scope, holder: ParametersHolder) =
        RebillServiceImpl(
            scope.get<UserRebillRepository>(),
            scope.get<GetAbTestValueUseCase>(),
            scope.get<IsSberCardPaymentEnabledUseCase>(),
            scope.get<CoroutineDispatcherProvider>(),
            scope.get<AuthProvider>()
        )
}
