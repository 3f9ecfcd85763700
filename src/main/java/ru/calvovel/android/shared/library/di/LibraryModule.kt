/*
 * Builds a lazily loaded Koin module for the library feature. It registers one shared
 * LibraryRepositoryImpl, several use cases and scenarios created anew on each request, and one
 * LibraryManager also exposed as LibraryDependencyProvider. Each factory definition is a separate
 * function object that fills constructor arguments by type from the scope, so a constructor change
 * must be mirrored in its matching object.
 */
package ru.calvovel.android.shared.library.di

import app.lambdas.LambdaDispatcher2
import org.koin.core.definition.Definition
import org.koin.core.module.LazyModule
import org.koin.core.module.dsl.factoryOf
import org.koin.core.qualifier.named
import org.koin.dsl.bind
import org.koin.dsl.lazyModule

import ru.calvovel.android.core.observers.library.LibraryDependencyProvider
import ru.calvovel.android.ralvifen.POSTPONED_REPOSITORY_SCOPE_NAME
import ru.calvovel.android.shared.library.LibraryManager
import ru.calvovel.android.shared.library.domain.AddToMyBooksLibrarianBookUseCase
import ru.calvovel.android.shared.library.domain.LibraryRepository

fun libraryModule(): LazyModule = lazyModule {
    // single keeps one instance for the container's life, and bind makes requests for
    // LibraryRepository return that same instance.
    single(definition = LibraryModuleLibraryModuleLambdaInlinedSingleOfDefaultClosure0x1()) bind LibraryRepository::class
    // Each factory builds a new object on every get, and each resolves a different type, so their
    // order here does not matter.
    factory(definition = LibraryModuleLibraryModuleLambdaInlinedFactoryOfDefaultClosure0x1())
    factory(definition = LibraryModuleLibraryModuleLambdaInlinedFactoryOfDefaultClosure0x4())
    factory(definition = LibraryModuleLibraryModuleLambdaInlinedFactoryOfDefaultClosure0x3())
    factory(definition = LibraryModuleLibraryModuleLambdaInlinedFactoryOfDefaultClosure0x6())
    factory(definition = LibraryModuleLibraryModuleLambdaInlinedFactoryOfDefaultClosure0x5())
    factory(definition = LibraryModuleLibraryModuleLambdaInlinedFactoryOfDefaultClosure0x2())
    // The postponed repository is declared only under its name, so it is asked for by that name.
    factory { AddToMyBooksLibrarianBookUseCase(get(), get(named(POSTPONED_REPOSITORY_SCOPE_NAME)), get(), get(), get(), get()) }
    // The unchecked cast means the compiler does not check that the dispatcher really yields a
    // LibraryManager.
    @Suppress("UNCHECKED_CAST")
    single<LibraryManager>(definition = LambdaDispatcher2(5) as Definition<LibraryManager>) bind LibraryDependencyProvider::class
}
