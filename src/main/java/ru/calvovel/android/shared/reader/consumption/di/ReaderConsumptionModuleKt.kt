/*
 * Koin module that registers both reader consumption analytics classes as factories. Every
 * injection creates a new instance, so each consumer of FragmentAnalyticsHelper starts with all
 * milestone flags false.
 */
@file:JvmName("ReaderConsumptionModuleKt")

package ru.calvovel.android.shared.reader.consumption.di

import org.koin.core.module.Module
import org.koin.core.module.dsl.bind
import org.koin.core.module.dsl.factoryOf
import org.koin.dsl.module

import ru.calvovel.android.shared.reader.consumption.FragmentAnalyticsHelper
import ru.calvovel.android.shared.reader.consumption.ReaderConsumptionAnalytics
import ru.calvovel.android.shared.reader.consumption.ReaderConsumptionAnalyticsImpl

fun readerConsumptionModule(): Module {
    return module {
        // The bind lets callers request the interface rather than the implementation.
        factoryOf(::ReaderConsumptionAnalyticsImpl) { bind<ReaderConsumptionAnalytics>() }
        factoryOf(::FragmentAnalyticsHelper)
    }
}
