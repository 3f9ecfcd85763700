package ru.calvovel.android.shelves.di

import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * Registered as a factory, so every injection builds a new use case.
 */
fun foldersModule(): Module = module {
    factory(definition = FoldersModuleFoldersModuleLambdaInlinedFactoryOfDefaultClosure0x1())
}
