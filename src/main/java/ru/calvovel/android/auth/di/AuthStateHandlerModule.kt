package ru.calvovel.android.auth.di

import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * Every entry is a factory, so each lookup builds a fresh instance; nothing here is shared between
 * screens or kept between requests.
 */
fun authStateHandlerModule(): Module = module {
    // The factory type argument is the return type of each definition class, so each line binds
    // exactly one concrete class and a second binding of the same type would clash.
    factory(definition = AuthStateHandlerModuleAuthStateHandlerModuleLambdaInlinedFactoryOfDefaultClosure0x0x1())
    factory(definition = AuthStateHandlerModuleAuthStateHandlerModuleLambdaInlinedFactoryOfDefaultClosure0x0x10())
    factory(definition = AuthStateHandlerModuleAuthStateHandlerModuleLambdaInlinedFactoryOfDefaultClosure0x0x11())
    factory(definition = AuthStateHandlerModuleAuthStateHandlerModuleLambdaInlinedFactoryOfDefaultClosure0x0x12())
    factory(definition = AuthStateHandlerModuleAuthStateHandlerModuleLambdaInlinedFactoryOfDefaultClosure0x0x13())
    factory(definition = AuthStateHandlerModuleAuthStateHandlerModuleLambdaInlinedFactoryOfDefaultClosure0x0x14())
    factory(definition = AuthStateHandlerModuleAuthStateHandlerModuleLambdaInlinedFactoryOfDefaultClosure0x0x15())
    factory(definition = AuthStateHandlerModuleAuthStateHandlerModuleLambdaInlinedFactoryOfDefaultClosure0x0x16())
    factory(definition = AuthStateHandlerModuleAuthStateHandlerModuleLambdaInlinedFactoryOfDefaultClosure0x0x17())
    factory(definition = AuthStateHandlerModuleAuthStateHandlerModuleLambdaInlinedFactoryOfDefaultClosure0x0x18())
    factory(definition = AuthStateHandlerModuleAuthStateHandlerModuleLambdaInlinedFactoryOfDefaultClosure0x0x19())
}
