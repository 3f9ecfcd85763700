package ru.calvovel.android.authorization.di

import org.koin.core.module.Module
import org.koin.dsl.module

// The module's declarations are the factory closures of this package, one per binding.
fun socNetModule(): Module = module {
    factory(definition = SocNetModuleSocNetModuleLambdaInlinedFactoryOfDefaultClosure0x1()::invoke)
    factory(definition = SocNetModuleSocNetModuleLambdaInlinedFactoryOfDefaultClosure0x2()::invoke)
    factory(definition = SocNetModuleSocNetModuleLambdaInlinedFactoryOfDefaultClosure0x3()::invoke)
    factory(definition = SocNetModuleSocNetModuleLambdaInlinedFactoryOfDefaultClosure0x4()::invoke)
    factory(definition = SocNetModuleSocNetModuleLambdaInlinedFactoryOfDefaultClosure0x5()::invoke)
    factory(definition = SocNetModuleSocNetModuleLambdaInlinedFactoryOfDefaultClosure0x6()::invoke)
    factory(definition = SocNetModuleSocNetModuleLambdaInlinedFactoryOfDefaultClosure0x7()::invoke)
    factory(definition = SocNetModuleSocNetModuleLambdaInlinedFactoryOfDefaultClosure0x8()::invoke)
}
