package ru.calvovel.android.appmetricanalytics.di

import org.koin.core.definition.Definition
import org.koin.core.module.Module
import org.koin.dsl.module
import ru.calvovel.android.appmetricanalytics.AppMetricaAnalyticsService

/**
 * The analytics service (its definition is the hub's case 16); the initializer stands in the start module.
 */
fun appMetricaAnalyticModule(): Module = module {
    @Suppress("UNCHECKED_CAST")
    single<AppMetricaAnalyticsService>(definition = app.di.DefinitionDispatcher(16) as Definition<AppMetricaAnalyticsService>)
}
