package ru.calvovel.android.appsflyeranalytics.di

import org.koin.dsl.module

/**
 * Modules containing dependencies for appsflyer analytics
 */
fun appsFlyerAnalyticModule() = module {
}
