/*
 * Registers the player settings dependencies as a lazily loaded Koin module: a new clear-settings
 * use case per request, one shared repository, one shared analytics object, and the settings view
 * model.
 */
package ru.calvovel.android.playersettings.di

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.bind
import org.koin.dsl.lazyModule
import ru.calvovel.android.playersettings.PlayerSettingsRepository

fun playerSettingsModule() = lazyModule {
    factory(definition = PlayerSettingsModulePlayerSettingsModuleLambdaInlinedFactoryOfDefaultClosure0x1())
    // bind lets the single repository instance also be resolved as PlayerSettingsRepository, the
    // type the use case factory asks for.
    single(definition = PlayerSettingsModulePlayerSettingsModuleLambdaInlinedSingleOfDefaultClosure0x1()) bind PlayerSettingsRepository::class
    single(definition = PlayerSettingsModulePlayerSettingsModuleLambdaInlinedSingleOfDefaultClosure0x2())

    viewModel(definition = PlayerSettingsModulePlayerSettingsModuleLambdaInlinedViewModelOfDefaultClosure0x1())
}
