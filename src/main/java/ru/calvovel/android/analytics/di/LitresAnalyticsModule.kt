package ru.calvovel.android.analytics.di

import org.koin.core.module.Module
import org.koin.dsl.module
import ru.calvovel.android.analytics.data.ClickHouseCacheLifetimeRepositoryImpl
import ru.calvovel.android.analytics.data.LitresAnalyticsRemoteRepositoryImpl
import ru.calvovel.android.analytics.domain.usecases.GetCountEventsFromCacheUseCase
import ru.calvovel.android.analytics.domain.usecases.GetEventFromCacheUseCase
import ru.calvovel.android.analytics.domain.usecases.GetEventsFromCacheUseCase
import ru.calvovel.android.analytics.domain.usecases.PostEventToRemoteUseCase
import ru.calvovel.android.analytics.domain.usecases.PostLocalEventsScenario
import ru.calvovel.android.analytics.domain.usecases.RemoveEventFromCacheUseCase
import ru.calvovel.android.analytics.domain.usecases.SaveEventToCacheUseCase
import ru.calvovel.android.analytics.domain.usecases.TryPostEventScenario

/**
 * Koin module wiring the analytics repositories, use cases and scenarios; constructor arguments
 * are all resolved by type from definitions registered here or elsewhere.
 */
fun litresAnalyticsModule(): Module = module {
    // Factory definitions build a new instance on every resolution, so these objects hold no
    // shared state between callers.
    factory { LitresAnalyticsRemoteRepositoryImpl(get(), get(), get(), get()) }
    factory { ClickHouseCacheLifetimeRepositoryImpl(get()) }
    factory { GetEventFromCacheUseCase(get()) }
    factory { GetEventsFromCacheUseCase(get()) }
    factory { PostEventToRemoteUseCase(get(), get(), get(), get()) }
    factory { RemoveEventFromCacheUseCase(get()) }
    factory { SaveEventToCacheUseCase(get()) }
    factory { TryPostEventScenario(get(), get(), get(), get(), get(), get(), get(), get(), get()) }
    factory { GetCountEventsFromCacheUseCase(get()) }
    // Registered as single, so every consumer gets the same PostLocalEventsScenario instance for
    // the lifetime of the Koin container.
    single { PostLocalEventsScenario(get(), get(), get(), get(), get()) }
}
