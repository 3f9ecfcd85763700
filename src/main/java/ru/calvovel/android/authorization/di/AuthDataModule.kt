package ru.calvovel.android.authorization.di

import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * Each definition is a singleton: Koin builds it on first request and reuses that instance
 * afterwards.
 */
fun authDataModule(): Module = module {
    single(definition = AuthDataModuleAuthDataModuleLambdaInlinedSingleOfClosure0x1())
    single(definition = AuthDataModuleAuthDataModuleLambdaInlinedSingleOfDefaultClosure0x1())
    single(definition = AuthDataModuleAuthDataModuleLambdaInlinedSingleOfDefaultClosure0x2())
}
