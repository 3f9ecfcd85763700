/*
 * Builds a RedeemCouponUseCase from four dependencies resolved from the Koin scope. It is the
 * factory definition in couponsModule, so each injection gets a fresh use case, while the
 * repository it receives is the module's single instance.
 */
package ru.calvovel.android.coupons.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.commons.di.ApplicationScopeProvider
import ru.calvovel.android.core.di.account.AuthProvider
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.coupons.domain.CouponRepository
import ru.calvovel.android.coupons.domain.RedeemCouponUseCase

internal class CouponsModuleCouponsModuleLambdaInlinedFactoryOfDefaultClosure0x1 : Function2<Scope, ParametersHolder, RedeemCouponUseCase> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): RedeemCouponUseCase {
        // The parameters holder is ignored and every input comes from the scope. Resolution
        // therefore fails if any of the four types is not registered.
        val repository = scope.get<CouponRepository>()
        val dispatcherProvider = scope.get<CoroutineDispatcherProvider>()
        val applicationScopeProvider = scope.get<ApplicationScopeProvider>()
        val authProvider = scope.get<AuthProvider>()
        return RedeemCouponUseCase(repository, dispatcherProvider, applicationScopeProvider, authProvider)
    }
}
