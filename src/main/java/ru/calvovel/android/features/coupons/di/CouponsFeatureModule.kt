package ru.calvovel.android.features.coupons.di

import org.koin.core.annotation.KoinExperimentalAPI
import org.koin.core.module.LazyModule
import org.koin.dsl.lazyModule

@OptIn(KoinExperimentalAPI::class)
val couponsFeatureModule: LazyModule = lazyModule {
    // Registered as a factory, so each resolution builds a new scenario rather than sharing one
    // instance.
    factory(definition = CouponsFeatureModuleCouponsFeatureModuleLambdaInlinedFactoryOfDefaultClosure0x1())
}
