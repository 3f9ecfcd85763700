package ru.calvovel.android.di.deeplink

import org.koin.core.module.Module
import org.koin.dsl.module

fun deeplinkModule(): Module = module {
    // Factories build a new instance on every resolve. Singles below are created once per Koin
    // container.
    factory(definition = DeeplinkModuleDeeplinkModuleLambdaInlinedFactoryOfDefaultClosure0x1())
    factory(definition = DeeplinkModuleDeeplinkModuleLambdaInlinedFactoryOfDefaultClosure0x2())
    single(definition = DeeplinkModuleDeeplinkModuleLambdaInlinedSingleOfDefaultClosure0x1())
    single(definition = DeeplinkModuleDeeplinkModuleLambdaInlinedSingleOfDefaultClosure0x2())
}
