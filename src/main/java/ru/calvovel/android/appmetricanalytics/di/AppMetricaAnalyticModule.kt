package ru.calvovel.android.appmetricanalytics.di

import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * Registers no definitions; both AppMetrica classes have to be provided from elsewhere.
 */
fun appMetricaAnalyticModule(): Module = module {
}
