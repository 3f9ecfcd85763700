/*
 * Koin module with two factory definitions, so each request builds a new object:
 * ReaderConsumptionAnalyticsImpl, also resolvable as ReaderConsumptionAnalytics, and
 * FragmentAnalyticsHelper.
 */
package ru.calvovel.android.shared.reader.consumption.di

import org.koin.core.module.Module
import org.koin.dsl.bind
import org.koin.dsl.module
import ru.calvovel.android.shared.reader.consumption.ReaderConsumptionAnalytics

fun readerConsumptionModule(): Module = module {
    factory(definition = ReaderConsumptionModuleReaderConsumptionModuleLambdaInlinedFactoryOfDefaultClosure0x1())
        .bind<ReaderConsumptionAnalytics>()

    factory(definition = ReaderConsumptionModuleReaderConsumptionModuleLambdaInlinedFactoryOfDefaultClosure0x2())
}
