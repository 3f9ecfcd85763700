package ru.calvovel.android.di.analytic

import org.koin.core.module.Module
import org.koin.dsl.module
import ru.calvovel.android.appconnection.domain.AppConnectionStateRepository

/**
 * Lazy, so the module is built the first time it is read, not when the file loads.
 */
val analyticModuleLazy =
    lazy {
        module {
            includes(newAnalyticModule)
        }
    }
/**
 * Empty map, holding no entries.
 */
val analyticStringMap =
    buildMap<String, String> {
    }
/**
 * Eager singleton, so the tracker's init block starts collecting once the instance is first
 * resolved.
 */
val newAnalyticModule: Module =
    module {
        single {
            AppConnectionAnalyticsTracker(
                appConnectionStateRepository = get<AppConnectionStateRepository>(),
                analyticManager = get(),
                applicationScopeProvider = get(),
                coroutineDispatcherProvider = get(),
            )
        }
    }
