/*
 * Builds a Koin module with three factory definitions. Each injection of the md5 use cases gets a
 * new instance.
 */
package ru.calvovel.android.hashing.di

import org.koin.core.module.Module
import org.koin.dsl.module

fun hashingModule(): Module = module {
    factory(definition = HashingModuleHashingModuleLambdaInlinedFactoryOfDefaultClosure0x1())
    factory(definition = HashingModuleHashingModuleLambdaInlinedFactoryOfDefaultClosure0x2())
    factory(definition = HashingModuleHashingModuleLambdaInlinedFactoryOfDefaultClosure0x3())
}
