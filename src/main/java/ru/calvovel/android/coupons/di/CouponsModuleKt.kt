/*
 * Declares a lazily loaded Koin module that binds the coupon redeem use case and repository.
 */
package ru.calvovel.android.coupons.di

import org.koin.core.module.LazyModule
import org.koin.dsl.lazyModule
import ru.calvovel.android.coupons.domain.CouponRepository
import ru.calvovel.android.coupons.domain.RedeemCouponUseCase

fun couponsModule(): LazyModule = lazyModule {
    // A factory builds a new use case per request.
    factory<RedeemCouponUseCase>(definition = CouponsModuleCouponsModuleLambdaInlinedFactoryOfDefaultClosure0x1())
    // A single shares one repository instance.
    single<CouponRepository>(definition = CouponsModuleCouponsModuleLambdaInlinedSingleOfDefaultClosure0x1())
}
