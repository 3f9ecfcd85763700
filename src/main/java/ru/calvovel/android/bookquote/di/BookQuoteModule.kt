/*
 * Builds the lazily loaded Koin module for book quotes from one Function2 object per definition,
 * each adapted with asDefinition. The repository implementation is created once and also bound as
 * BookQuoteRepository, so use cases that ask for the interface all get that same instance. Mappers
 * and use cases are built anew on each request. Koin runs these definitions only when an instance
 * is requested, so the order of the declarations below does not matter.
 */
package ru.calvovel.android.bookquote.di

import app.di.asDefinition
import org.koin.core.module.LazyModule
import org.koin.dsl.bind
import org.koin.dsl.lazyModule
import ru.calvovel.android.bookquote.domain.BookQuoteRepository

/**
 * Declares a lazy Koin module; its definitions are registered only when it is loaded.
 */
fun bookQuoteModule(): LazyModule = lazyModule {
    // The body of the merged module (app/koin/modules/KoinModuleLambda case 0): the repository is a
    // singleton served under its interface, every mapper and use case a factory.
    single(definition = BookQuoteModuleBookQuoteModuleLambdaInlinedSingleOfDefaultClosure0x1().asDefinition()) bind BookQuoteRepository::class
    // BookQuoteMapper must stay registered here because the singleton repository requests it when
    // it is first created.
    factory(definition = BookQuoteModuleBookQuoteModuleLambdaInlinedFactoryOfDefaultClosure0x1().asDefinition())
    factory(definition = BookQuoteModuleBookQuoteModuleLambdaInlinedFactoryOfDefaultClosure0x2().asDefinition())
    factory(definition = BookQuoteModuleBookQuoteModuleLambdaInlinedFactoryOfDefaultClosure0x3().asDefinition())
    factory(definition = BookQuoteModuleBookQuoteModuleLambdaInlinedFactoryOfDefaultClosure0x4().asDefinition())
    factory(definition = BookQuoteModuleBookQuoteModuleLambdaInlinedFactoryOfDefaultClosure0x5().asDefinition())
    // MarkQuoteToDeleteUseCase is built from UpdateBookQuoteInLocalStorageUseCase, declared on the
    // next line, not from the repository directly.
    factory(definition = BookQuoteModuleBookQuoteModuleLambdaInlinedFactoryOfDefaultClosure0x6().asDefinition())
    factory(definition = BookQuoteModuleBookQuoteModuleLambdaInlinedFactoryOfDefaultClosure0x7().asDefinition())
    factory(definition = BookQuoteModuleBookQuoteModuleLambdaInlinedFactoryOfDefaultClosure0x8().asDefinition())
    factory(definition = BookQuoteModuleBookQuoteModuleLambdaInlinedFactoryOfDefaultClosure0x9().asDefinition())
    factory(definition = BookQuoteModuleBookQuoteModuleLambdaInlinedFactoryOfDefaultClosure0x10().asDefinition())
    factory(definition = BookQuoteModuleBookQuoteModuleLambdaInlinedFactoryOfDefaultClosure0x11().asDefinition())
    factory(definition = BookQuoteModuleBookQuoteModuleLambdaInlinedFactoryOfDefaultClosure0x12().asDefinition())
    factory(definition = BookQuoteModuleBookQuoteModuleLambdaInlinedFactoryOfDefaultClosure0x13().asDefinition())
    factory(definition = BookQuoteModuleBookQuoteModuleLambdaInlinedFactoryOfDefaultClosure0x14().asDefinition())
    factory(definition = BookQuoteModuleBookQuoteModuleLambdaInlinedFactoryOfDefaultClosure0x15().asDefinition())
    // Because this is a factory, every injection of SubscribeOnBookQuotesByArtIdUseCase yields a
    // new object, but each one shares the single repository.
    factory(definition = BookQuoteModuleBookQuoteModuleLambdaInlinedFactoryOfDefaultClosure0x16().asDefinition())
}
