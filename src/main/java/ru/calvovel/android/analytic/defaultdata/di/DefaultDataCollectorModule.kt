/*
 * Registers with Koin one shared DefaultDataCollectorImpl, built by the factory class, and binds
 * it as DefaultDataCollector so both types resolve to that same instance.
 */
package ru.calvovel.android.analytic.defaultdata.di

import org.koin.dsl.bind
import org.koin.dsl.module
import ru.calvovel.android.analytic.defaultdata.DefaultDataCollectorImpl
import ru.calvovel.android.analytic.manager.collector.DefaultDataCollector

val defaultDataCollectorModule = module {
    single<DefaultDataCollectorImpl>(
        definition = DefaultDataCollectorModuleDefaultDataCollectorModuleLambdaInlinedSingleOfDefaultClosure0x1()
    ) bind DefaultDataCollector::class
}
