/*
 * Registers the paper order history dependencies with Koin as factories, so each get() builds a
 * new instance. Every definition is its own function class that resolves constructor arguments
 * from the scope by type.
 */
package ru.calvovel.android.paperorderhistory.di

import org.koin.dsl.module

import ru.calvovel.android.paperorderhistory.domain.analytics.WelvoViaHistoryAnalytics
import ru.calvovel.android.paperorderhistory.domain.repo.PaperOrdersRepository
import app.di.asDefinition

/**
 * Koin resolves definitions lazily at get() time, so the order of the entries below does not
 * matter.
 */
val welvoViaHistoryModule = module {
    // Data
    factory(definition = WelvoViaHistoryModuleWelvoViaHistoryModuleLambdaInlinedFactoryOfDefaultClosure0x1())
    factory(definition = WelvoViaHistoryModuleWelvoViaHistoryModuleLambdaInlinedFactoryOfDefaultClosure0x2())
    // The repository and analytics are bound to their interfaces, so consumers must request
    // PaperOrdersRepository and WelvoViaHistoryAnalytics, not the implementations.
    factory<PaperOrdersRepository>(
        definition = WelvoViaHistoryModuleWelvoViaHistoryModuleLambdaInlinedFactoryOfDefaultClosure0x3()
    )

    // Domain
    factory(definition = WelvoViaHistoryModuleWelvoViaHistoryModuleLambdaInlinedFactoryOfDefaultClosure0x4().asDefinition())

    // Presentation
    factory(definition = WelvoViaHistoryModuleWelvoViaHistoryModuleLambdaInlinedFactoryOfDefaultClosure0x5().asDefinition())
    // Analytics
    factory<WelvoViaHistoryAnalytics>(
        definition = WelvoViaHistoryModuleWelvoViaHistoryModuleLambdaInlinedFactoryOfDefaultClosure0x6()
    )
}
