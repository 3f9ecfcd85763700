package ru.calvovel.search.di

import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * Every binding here is a factory, so each get of these types builds a new instance; nothing in
 * this module is shared between callers.
 */
val filterableSearchModule: Module = module {
    // Koin resolves dependencies by type when get is called, not when the module loads, so
    // registration order does not matter.
    factory(definition = FilterableSearchModuleFilterableSearchModuleLambdaInlinedFactoryOfDefaultClosure0x1())
    factory(definition = FilterableSearchModuleFilterableSearchModuleLambdaInlinedFactoryOfDefaultClosure0x2())
    factory(definition = FilterableSearchModuleFilterableSearchModuleLambdaInlinedFactoryOfDefaultClosure0x3())
    factory(definition = FilterableSearchModuleFilterableSearchModuleLambdaInlinedFactoryOfDefaultClosure0x4())
    factory(definition = FilterableSearchModuleFilterableSearchModuleLambdaInlinedFactoryOfDefaultClosure0x5())
    factory(definition = FilterableSearchModuleFilterableSearchModuleLambdaInlinedFactoryOfDefaultClosure0x6())
    // The scenario factories below ask for the history use cases registered above; removing those
    // bindings makes resolution fail at runtime.
    factory(definition = FilterableSearchModuleFilterableSearchModuleLambdaInlinedFactoryOfDefaultClosure0x10())
    factory(definition = FilterableSearchModuleFilterableSearchModuleLambdaInlinedFactoryOfDefaultClosure0x11())
    factory(definition = FilterableSearchModuleFilterableSearchModuleLambdaInlinedFactoryOfDefaultClosure0x12())
    factory(definition = FilterableSearchModuleFilterableSearchModuleLambdaInlinedFactoryOfDefaultClosure0x13())
    factory(definition = FilterableSearchModuleFilterableSearchModuleLambdaInlinedFactoryOfDefaultClosure0x14())
    factory(definition = FilterableSearchModuleFilterableSearchModuleLambdaInlinedFactoryOfDefaultClosure0x15())
    factory(definition = FilterableSearchModuleFilterableSearchModuleLambdaInlinedFactoryOfDefaultClosure0x16())
    factory(definition = FilterableSearchModuleFilterableSearchModuleLambdaInlinedFactoryOfDefaultClosure0x17())
    factory(definition = FilterableSearchModuleFilterableSearchModuleLambdaInlinedFactoryOfDefaultClosure0x18())
    factory(definition = FilterableSearchModuleFilterableSearchModuleLambdaInlinedFactoryOfDefaultClosure0x19())
    factory(definition = FilterableSearchModuleFilterableSearchModuleLambdaInlinedFactoryOfDefaultClosure0x20())
}
