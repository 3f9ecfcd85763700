package ru.calvovel.android.support.di

import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * Each factory builds a new instance on every resolution; none of these use cases or scenarios is
 * cached.
 */
fun supportModule(): Module = module {
    factory(definition = SupportModuleSupportModuleLambdaInlinedFactoryOfDefaultClosure0x1())
    factory(definition = SupportModuleSupportModuleLambdaInlinedFactoryOfDefaultClosure0x2())
    factory(definition = SupportModuleSupportModuleLambdaInlinedFactoryOfDefaultClosure0x3())
    factory(definition = SupportModuleSupportModuleLambdaInlinedFactoryOfDefaultClosure0x4())
    factory(definition = SupportModuleSupportModuleLambdaInlinedFactoryOfDefaultClosure0x5())
    // The repository is the only single here, so every scenario resolved from this module shares
    // one SupportRepository instance.
    single(definition = SupportModuleSupportModuleLambdaInlinedSingleOfDefaultClosure0x1())
}
