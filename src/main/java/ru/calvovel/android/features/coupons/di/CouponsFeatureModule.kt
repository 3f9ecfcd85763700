/*
 * Defines a lazily loaded Koin module with two factories, so a new RedeemCouponViewModel and a new
 * RedeemCouponAndHandleResultScenario are built on each request.
 */
package ru.calvovel.android.features.coupons.di

import app.lambdas3.SwitchLambda3
import org.koin.core.annotation.KoinExperimentalAPI
import org.koin.core.definition.Definition
import org.koin.core.module.LazyModule
import org.koin.dsl.lazyModule
import ru.calvovel.android.features.coupons.ui.viewmodel.RedeemCouponViewModel

@OptIn(KoinExperimentalAPI::class)
val couponsFeatureModule: LazyModule = lazyModule {
    @Suppress("UNCHECKED_CAST")
    factory<RedeemCouponViewModel>(definition = SwitchLambda3(6) as Definition<RedeemCouponViewModel>)
    factory(definition = CouponsFeatureModuleCouponsFeatureModuleLambdaInlinedFactoryOfDefaultClosure0x1())
}
