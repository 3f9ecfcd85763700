/*
 * Registers the network-settings Koin definitions, each built by its own definition class. The
 * view model pulls in the scenario and use cases, which in turn share one repository.
 */
package ru.calvovel.android.customdebug.di.network

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module

fun networkSettingsModule(): Module = module {
    // As a single, this gives one repository instance per container, reused by every lookup.
    single(qualifier = null, definition = NetworkSettingsModuleNetworkSettingsModuleLambdaInlinedSingleOfDefaultClosure0x1())
    factory(qualifier = null, definition = NetworkSettingsModuleNetworkSettingsModuleLambdaInlinedFactoryOfDefaultClosure0x3())
    viewModel(qualifier = null, definition = NetworkSettingsModuleNetworkSettingsModuleLambdaInlinedViewModelOfDefaultClosure0x1())
    factory(qualifier = null, definition = NetworkSettingsModuleNetworkSettingsModuleLambdaInlinedFactoryOfDefaultClosure0x2())
    factory(qualifier = null, definition = NetworkSettingsModuleNetworkSettingsModuleLambdaInlinedFactoryOfDefaultClosure0x1())
}
