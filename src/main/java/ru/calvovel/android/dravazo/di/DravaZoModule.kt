package ru.calvovel.android.dravazo.di

import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * Every definition is a factory, so each lookup builds a new instance and nothing here is shared
 * or cached between callers. Koin keys each definition by the class it returns, so adding a second
 * factory for one of these types clashes with the first, and the order of lines does not change
 * resolution.
 */
fun dravaZoModule(): Module = module {
    factory(definition = DravaZoModuleDravaZoModuleLambdaInlinedFactoryOfDefaultClosure0x1())
    factory(definition = DravaZoModuleDravaZoModuleLambdaInlinedFactoryOfDefaultClosure0x2())
    factory(definition = DravaZoModuleDravaZoModuleLambdaInlinedFactoryOfDefaultClosure0x10())
    factory(definition = DravaZoModuleDravaZoModuleLambdaInlinedFactoryOfDefaultClosure0x11())
    factory(definition = DravaZoModuleDravaZoModuleLambdaInlinedFactoryOfDefaultClosure0x12())
    factory(definition = DravaZoModuleDravaZoModuleLambdaInlinedFactoryOfDefaultClosure0x13())
    factory(definition = DravaZoModuleDravaZoModuleLambdaInlinedFactoryOfDefaultClosure0x14())
    factory(definition = DravaZoModuleDravaZoModuleLambdaInlinedFactoryOfDefaultClosure0x15())
    factory(definition = DravaZoModuleDravaZoModuleLambdaInlinedFactoryOfDefaultClosure0x16())
    factory(definition = DravaZoModuleDravaZoModuleLambdaInlinedFactoryOfDefaultClosure0x17())
    factory(definition = DravaZoModuleDravaZoModuleLambdaInlinedFactoryOfDefaultClosure0x18())
    factory(definition = DravaZoModuleDravaZoModuleLambdaInlinedFactoryOfDefaultClosure0x19())
    factory(definition = DravaZoModuleDravaZoModuleLambdaInlinedFactoryOfDefaultClosure0x20())
    factory(definition = DravaZoModuleDravaZoModuleLambdaInlinedFactoryOfDefaultClosure0x21())
    factory(definition = DravaZoModuleDravaZoModuleLambdaInlinedFactoryOfDefaultClosure0x22())
}
