/*
 * Koin module for the rate-app feature. It declares four use cases as factories, so each request
 * gets a new instance. It binds the repository as a single under the RateAppRepository interface
 * and registers the dialog view model.
 */
package ru.calvovel.android.rateapp.di

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import ru.calvovel.android.rateapp.domain.RateAppRepository

fun rateAppModule() = module {

    // domain
    factory(definition = RateAppModuleRateAppModuleLambdaInlinedFactoryOfDefaultClosure0x1())
    factory(definition = RateAppModuleRateAppModuleLambdaInlinedFactoryOfDefaultClosure0x2())
    factory(definition = RateAppModuleRateAppModuleLambdaInlinedFactoryOfDefaultClosure0x3())
    factory(definition = RateAppModuleRateAppModuleLambdaInlinedFactoryOfDefaultClosure0x4())

    // data
    single<RateAppRepository>(definition = RateAppModuleRateAppModuleLambdaInlinedSingleOfDefaultClosure0x1())

    // Each definition is a separate callable class that receives Scope and ParametersHolder.
    viewModel(definition = RateAppModuleRateAppModuleLambdaInlinedViewModelOfDefaultClosure0x1())
}
