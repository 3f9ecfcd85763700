/*
 * Koin module that supplies a new GetAppUrlInStoreUseCase per lookup and one shared
 * RateDialogManager.
 */
package ru.calvovel.android.rateapp

import org.koin.dsl.module

fun rateAppModule() = module {
    factory(definition = RateAppModuleRateAppModuleLambdaInlinedFactoryOfDefaultClosure0x1())
    single(definition = RateAppModuleRateAppModuleLambdaInlinedSingleOfDefaultClosure0x1())
}
