package ru.calvovel.android.bookcompletestatus.domain.di

import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * The resolution order of singles does not follow this declaration order. Koin resolves each
 * dependency lazily when it is first requested with get().
 */
fun bookCompleteStatusModule(): Module = module {

    // These three are singles: one shared instance each. ReadProgressDelegatesWrapper must stay
    // single so every repository and caller sees the same delegate list.
    single(definition = BookCompleteStatusModuleBookCompleteStatusModuleLambdaInlinedSingleOfDefaultClosure0x3())
    single(definition = BookCompleteStatusModuleBookCompleteStatusModuleLambdaInlinedSingleOfDefaultClosure0x1())
    single(definition = BookCompleteStatusModuleBookCompleteStatusModuleLambdaInlinedSingleOfDefaultClosure0x2())

    // Factories build a new use case on every injection. They hold no shared state between
    // callers.
    factory(definition = BookCompleteStatusModuleBookCompleteStatusModuleLambdaInlinedFactoryOfDefaultClosure0x2())
    factory(definition = BookCompleteStatusModuleBookCompleteStatusModuleLambdaInlinedFactoryOfDefaultClosure0x3())
    factory(definition = BookCompleteStatusModuleBookCompleteStatusModuleLambdaInlinedFactoryOfDefaultClosure0x4())
    factory(definition = BookCompleteStatusModuleBookCompleteStatusModuleLambdaInlinedFactoryOfDefaultClosure0x5())

    factory(definition = BookCompleteStatusModuleBookCompleteStatusModuleLambdaInlinedFactoryOfDefaultClosure0x1())

}
