package ru.calvovel.android.account.di

import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * Registers the account user use cases and scenarios as factories, so every injection builds a
 * fresh instance, while the photo repository is a single shared instance for the whole container.
 */
fun userModule(): Module = module {
    factory(definition = UserModuleUserModuleLambdaInlinedFactoryOfDefaultClosure0x1())
    factory(definition = UserModuleUserModuleLambdaInlinedFactoryOfDefaultClosure0x2())
    factory(definition = UserModuleUserModuleLambdaInlinedFactoryOfDefaultClosure0x3())
    factory(definition = UserModuleUserModuleLambdaInlinedFactoryOfDefaultClosure0x4())
    factory(definition = UserModuleUserModuleLambdaInlinedFactoryOfDefaultClosure0x5())
    factory(definition = UserModuleUserModuleLambdaInlinedFactoryOfDefaultClosure0x6())
    factory(definition = UserModuleUserModuleLambdaInlinedFactoryOfDefaultClosure0x7())
    factory(definition = UserModuleUserModuleLambdaInlinedFactoryOfDefaultClosure0x8())
    // Single rather than factory, so every consumer of UserPhotoRepositoryImpl shares one instance
    // and any state it holds.
    single(definition = UserModuleUserModuleLambdaInlinedSingleOfDefaultClosure0x1())
}
