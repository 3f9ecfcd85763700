/*
 * Registers the devices screen with Koin: the three factory definitions create a new object on
 * every request, while the view model definition keeps one instance per owning screen lifecycle.
 */
package ru.calvovel.android.user.devices.di

import org.koin.core.module.Module
import org.koin.core.module.dsl.viewModel
import org.koin.dsl.module

fun userDevicesModule(): Module = module {
    factory(definition = UserDevicesModuleUserDevicesModuleLambdaInlinedFactoryOfDefaultClosure0x1())
    factory(definition = UserDevicesModuleUserDevicesModuleLambdaInlinedFactoryOfDefaultClosure0x2())
    factory(definition = UserDevicesModuleUserDevicesModuleLambdaInlinedFactoryOfDefaultClosure0x3())
    viewModel(definition = UserDevicesModuleUserDevicesModuleLambdaInlinedViewModelOfDefaultClosure0x1())
}
