package ru.calvovel.android.authorization.di

import org.koin.core.module.Module
import org.koin.dsl.module

// The module's declarations are the factory closures of this package, one per binding.
fun socNetModule(): Module = module {
    factory(definition = SocNetModuleSocNetModuleLambdaInlinedFactoryOfDefaultClosure0x1())
    factory(definition = SocNetModuleSocNetModuleLambdaInlinedFactoryOfDefaultClosure0x2())
    factory(definition = SocNetModuleSocNetModuleLambdaInlinedFactoryOfDefaultClosure0x3())
    factory(definition = SocNetModuleSocNetModuleLambdaInlinedFactoryOfDefaultClosure0x4())
    factory(definition = SocNetModuleSocNetModuleLambdaInlinedFactoryOfDefaultClosure0x5())
    factory(definition = SocNetModuleSocNetModuleLambdaInlinedFactoryOfDefaultClosure0x6())
    factory(definition = SocNetModuleSocNetModuleLambdaInlinedFactoryOfDefaultClosure0x7())
    factory(definition = SocNetModuleSocNetModuleLambdaInlinedFactoryOfDefaultClosure0x8())
}
