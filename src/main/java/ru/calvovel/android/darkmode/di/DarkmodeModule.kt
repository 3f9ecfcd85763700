/*
 * Koin module that registers the theme manager and the context provider as singletons and the
 * settings use case as a factory. Each of the three is built by its own closure class.
 */
package ru.calvovel.android.darkmode.di

import org.koin.core.module.Module
import org.koin.dsl.module
import ru.calvovel.android.darkmode.LTDarkThemeManager
import ru.calvovel.android.darkmode.UiModeSensitiveContextProvider
import ru.calvovel.android.darkmode.domain.GetDarkSettingsModeUseCase

val darkmodeModule: Module = module {
    single<LTDarkThemeManager>(definition = DarkmodeModuleDarkmodeModuleLambdaInlinedSingleOfDefaultClosure0x1())
    single<UiModeSensitiveContextProvider>(definition = DarkmodeModuleDarkmodeModuleLambdaInlinedSingleOfDefaultClosure0x2())
    factory<GetDarkSettingsModeUseCase>(definition = DarkmodeModuleDarkmodeModuleLambdaInlinedFactoryOfDefaultClosure0x1())
}
