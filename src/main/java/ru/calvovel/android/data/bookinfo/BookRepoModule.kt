/*
 * Builds a Koin module of book-related objects from function-object builders: five factories and
 * one single come from the neighbouring classes, which resolve constructor arguments from the
 * scope. Two more take builders from SliderScopeProvider and DefinitionDispatcher, cast to the
 * expected Definition type. A factory yields a new instance per lookup and a single one shared
 * instance per container, and each bind lets callers request the interface.
 */
package ru.calvovel.android.data.bookinfo

import app.lambdas3.DefinitionDispatcher
import app.lambdas3.SliderScopeProvider
import org.koin.core.definition.Definition
import org.koin.core.module.Module
import org.koin.dsl.bind
import org.koin.dsl.module
import ru.calvovel.android.bookcard.domain.BookCardDependencyProvider
import ru.calvovel.android.bookinfo.MiniBookManagerCacheProviderImpl
import ru.calvovel.android.bookinfo.di.BookCardDependencyProviderImpl
import ru.calvovel.android.core.di.data.MiniBookManagerCacheProvider
import ru.calvovel.android.dravazo.di.DravaZoDependencyProvider
import ru.calvovel.android.foundation.booklist.data.datasource.LocalBookFoundationDataSource

fun bookRepoModule(): Module = module {
    // The primary type comes from the builder's return type, DravaZoDependencyProviderImpl, so
    // lookups by that class or the bound interface both reach this factory.
    factory(definition = BookRepoModuleBookRepoModuleLambdaInlinedFactoryOfDefaultClosure0x1()) bind DravaZoDependencyProvider::class
    factory(definition = BookRepoModuleBookRepoModuleLambdaInlinedFactoryOfDefaultClosure0x2())
    factory(definition = BookRepoModuleBookRepoModuleLambdaInlinedFactoryOfDefaultClosure0x3())
    factory(definition = BookRepoModuleBookRepoModuleLambdaInlinedFactoryOfDefaultClosure0x4())
    factory(definition = BookRepoModuleBookRepoModuleLambdaInlinedFactoryOfDefaultClosure0x5())

    // Registered as single, so every lookup of LocalBookFoundationDataSource or its implementation
    // shares one instance, created on first request.
    single(definition = BookRepoModuleBookRepoModuleLambdaInlinedSingleOfClosure0x1()) bind LocalBookFoundationDataSource::class

    // The book card's provider (the merged hub's case, SwitchFunction1 6): a new one per lookup.
    @Suppress("UNCHECKED_CAST")
    factory<BookCardDependencyProviderImpl>(definition = SliderScopeProvider(4) as Definition<BookCardDependencyProviderImpl>) bind BookCardDependencyProvider::class
    // The books DAO's cache provider (the same hub case): one per container.
    @Suppress("UNCHECKED_CAST")
    single<MiniBookManagerCacheProviderImpl>(definition = DefinitionDispatcher(4) as Definition<MiniBookManagerCacheProviderImpl>) bind MiniBookManagerCacheProvider::class
}
