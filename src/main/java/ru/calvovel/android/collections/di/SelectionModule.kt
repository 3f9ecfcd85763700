package ru.calvovel.android.collections.di

import org.koin.core.module.LazyModule
import org.koin.dsl.lazyModule

fun selectionModule(): LazyModule = lazyModule {
    // Registered as a factory, so each injection builds a new use case.
    factory(definition = SelectionModuleSelectionModuleLambdaInlinedFactoryOfDefaultClosure0x1())
}
