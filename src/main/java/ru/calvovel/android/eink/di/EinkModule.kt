/*
 * Builds the Koin module for e-ink support: one shared repository instance, plus a new use case on
 * each request.
 */
package ru.calvovel.android.eink.di

import org.koin.core.module.Module
import org.koin.dsl.module
import ru.calvovel.android.eink.repository.EinkDeviceRepository

fun einkModule(): Module = module {
    single<EinkDeviceRepository>(definition = EinkModuleEinkModuleLambdaInlinedSingleOfDefaultClosure0x1())
    factory(definition = EinkModuleEinkModuleLambdaInlinedFactoryOfDefaultClosure0x1())
}
