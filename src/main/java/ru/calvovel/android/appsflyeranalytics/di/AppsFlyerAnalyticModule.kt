package ru.calvovel.android.appsflyeranalytics.di

import org.koin.dsl.module

/**
 * Modules containing dependencies for appsflyer analytics: the service (its body is the hub's case 0)
 */
fun appsFlyerAnalyticModule() = module { app.di.definitions.DispatchFunction(0).invoke(this) }
