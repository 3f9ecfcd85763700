/*
 * Creates the CouponRepositoryImpl for couponsModule's single definition, taking the CouponsApi
 * from the Koin scope and ignoring parameters.
 */
package ru.calvovel.android.coupons.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.coupons.data.CouponRepositoryImpl
import ru.calvovel.android.network.foundation.api.CouponsApi

internal class CouponsModuleCouponsModuleLambdaInlinedSingleOfDefaultClosure0x1 : Function2<Scope, ParametersHolder, CouponRepositoryImpl> {
    override fun invoke(
        scope: Scope,
        parametersHolder: ParametersHolder
    ): CouponRepositoryImpl = CouponRepositoryImpl(scope.get<CouponsApi>())
}
