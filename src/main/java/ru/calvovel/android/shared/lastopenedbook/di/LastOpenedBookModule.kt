/*
 * Builds the Koin module for last-book tracking: five use cases, each created fresh on every
 * resolution, over one shared repository.
 */
package ru.calvovel.android.shared.lastopenedbook.di

import org.koin.core.module.Module
import org.koin.dsl.module
import ru.calvovel.android.shared.lastopenedbook.domain.LastOpenedBookRepository

fun lastOpenedBookModule(): Module = module {
    factory(definition = LastOpenedBookModuleLastOpenedBookModuleLambdaInlinedFactoryOfDefaultClosure0x2())

    factory(definition = LastOpenedBookModuleLastOpenedBookModuleLambdaInlinedFactoryOfDefaultClosure0x4())

    factory(definition = LastOpenedBookModuleLastOpenedBookModuleLambdaInlinedFactoryOfDefaultClosure0x1())

    factory(definition = LastOpenedBookModuleLastOpenedBookModuleLambdaInlinedFactoryOfDefaultClosure0x3())

    factory(definition = LastOpenedBookModuleLastOpenedBookModuleLambdaInlinedFactoryOfDefaultClosure0x5())

    // Registered as single so that every use case works on one repository instance and sees the
    // same flows; a factory would give each use case separate, diverging state.
    single<LastOpenedBookRepository>(
        definition = LastOpenedBookModuleLastOpenedBookModuleLambdaInlinedSingleOfDefaultClosure0x1()
    )
}
