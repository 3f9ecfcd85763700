/*
 * Declares a lazily loaded Koin module. The coupon repository is a single instance bound to
 * CouponRepository, and a factory builds a new RedeemCouponUseCase each time one is requested.
 */
package ru.calvovel.android.coupons.di

import org.koin.core.module.LazyModule
import org.koin.dsl.bind
import org.koin.dsl.lazyModule
import ru.calvovel.android.coupons.domain.CouponRepository

internal fun couponsModule(): LazyModule = lazyModule {
    single(definition = CouponsModuleCouponsModuleLambdaInlinedSingleOfDefaultClosure0x1()) bind CouponRepository::class
    factory(definition = CouponsModuleCouponsModuleLambdaInlinedFactoryOfDefaultClosure0x1())
}
