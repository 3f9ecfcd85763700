package ru.calvovel.android.selvenix.di

import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * Every definition here is a factory, so each lookup builds a new instance and nothing is shared
 * between callers. Koin resolves the return type of each definition as its key, so registering a
 * second definition with the same type would clash or override unless it is qualified.
 */
val selveNixModule: Module = module {
    //SelveNix
    factory(definition = SelveNixModuleSelveNixModuleLambdaInlinedFactoryOfDefaultClosure0x1())
    factory(definition = SelveNixModuleSelveNixModuleLambdaInlinedFactoryOfDefaultClosure0x2())
    factory(definition = SelveNixModuleSelveNixModuleLambdaInlinedFactoryOfDefaultClosure0x3())
    factory(definition = SelveNixModuleSelveNixModuleLambdaInlinedFactoryOfDefaultClosure0x4())
    factory(definition = SelveNixModuleSelveNixModuleLambdaInlinedFactoryOfDefaultClosure0x10())
    factory(definition = SelveNixModuleSelveNixModuleLambdaInlinedFactoryOfDefaultClosure0x11())
    factory(definition = SelveNixModuleSelveNixModuleLambdaInlinedFactoryOfDefaultClosure0x12())
    factory(definition = SelveNixModuleSelveNixModuleLambdaInlinedFactoryOfDefaultClosure0x13())
    factory(definition = SelveNixModuleSelveNixModuleLambdaInlinedFactoryOfDefaultClosure0x14())
    factory(definition = SelveNixModuleSelveNixModuleLambdaInlinedFactoryOfDefaultClosure0x15())
    factory(definition = SelveNixModuleSelveNixModuleLambdaInlinedFactoryOfDefaultClosure0x16())
    factory(definition = SelveNixModuleSelveNixModuleLambdaInlinedFactoryOfDefaultClosure0x17())
    factory(definition = SelveNixModuleSelveNixModuleLambdaInlinedFactoryOfDefaultClosure0x18())
    factory(definition = SelveNixModuleSelveNixModuleLambdaInlinedFactoryOfDefaultClosure0x19())
}
