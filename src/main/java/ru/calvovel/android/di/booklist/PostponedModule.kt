package ru.calvovel.android.di.booklist

import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * The scenario is a factory, built anew on each request, while the local data source is a single
 * shared instance.
 */
fun postponedModule(): Module = module {
    factory(definition = PostponedModulePostponedModuleLambdaInlinedFactoryOfDefaultClosure0x1())
    single(definition = PostponedModulePostponedModuleLambdaInlinedSingleOfClosure0x1())
}
