/*
 * Koin module that registers ShouldShowOfflineModeScenario as a factory, built anew on each
 * lookup.
 */
package ru.calvovel.android.shared.offlinemode.di

import org.koin.dsl.module

fun shouldShowOfflineModeModule() = module {
    factory(definition = ShouldShowOfflineModeModuleShouldShowOfflineModeModuleLambdaInlinedFactoryOfDefaultClosure0x1())
}
