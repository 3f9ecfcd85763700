package ru.calvovel.android.data.bookinfo

import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * Each call builds a new module, so its definitions are registered again wherever the result is
 * loaded; load it once per Koin application.
 */
fun bookRepoModule(): Module = module {
    // Factory definitions create a fresh instance on every request, so nothing below is shared
    // between callers.
    factory(definition = BookRepoModuleBookRepoModuleLambdaInlinedFactoryOfDefaultClosure0x1())
    factory(definition = BookRepoModuleBookRepoModuleLambdaInlinedFactoryOfDefaultClosure0x2())
    factory(definition = BookRepoModuleBookRepoModuleLambdaInlinedFactoryOfDefaultClosure0x3())
    factory(definition = BookRepoModuleBookRepoModuleLambdaInlinedFactoryOfDefaultClosure0x4())
    factory(definition = BookRepoModuleBookRepoModuleLambdaInlinedFactoryOfDefaultClosure0x5())

    // The local data source is a single, so every consumer gets the same instance for the life of
    // the container.
    single(definition = BookRepoModuleBookRepoModuleLambdaInlinedSingleOfClosure0x1())
}
