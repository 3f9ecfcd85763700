/*
 * Declares the Koin module that wires the analytics cache and super-sid repositories, their use
 * cases, the device and app data providers, the AppsFlyer params builder and the book-card-open
 * use case. The two repositories are singletons, and every other entry is a factory that builds a
 * new instance on each request. Each constructor argument is resolved by type with get(), so the
 * database, preferences and analytics dependencies must be registered in some loaded module.
 */
package ru.calvovel.android.analytic.manager.di

import org.koin.dsl.bind
import org.koin.dsl.module
import ru.calvovel.android.analytic.manager.data.AnalyticCacheRepositoryImpl
import ru.calvovel.android.analytic.manager.data.SuperSidRepositoryImpl
import ru.calvovel.android.analytic.manager.domain.repository.AnalyticCacheRepository
import ru.calvovel.android.analytic.manager.domain.repository.SuperSidRepository
import ru.calvovel.android.analytic.manager.domain.usecase.CreateOrGetSuperSidUseCase
import ru.calvovel.android.analytic.manager.domain.usecase.DeleteCachedEventUseCase
import ru.calvovel.android.analytic.manager.domain.usecase.GetAllCachedEventByAnalyticUseCase
import ru.calvovel.android.analytic.manager.domain.usecase.SaveCachedEventUseCase
import ru.calvovel.android.analytic.manager.domain.usecase.SendBookCardOpenAnalyticsUseCase
import ru.calvovel.android.analytic.manager.events.AppsFlyerEventParamsBuilder
import ru.calvovel.android.providers.app.ApplicationDataProvider
import ru.calvovel.android.providers.app.ApplicationDataProviderImpl
import ru.calvovel.android.providers.device.DeviceInfoProvider
import ru.calvovel.android.providers.device.DeviceInfoProviderImpl

val analyticProvidersModule = module {
    // One instance per Koin context, shared by the three cache use cases below.
    single<AnalyticCacheRepository> {
        AnalyticCacheRepositoryImpl(database = get())
    }
    single<SuperSidRepository> { SuperSidRepositoryImpl(get()) }
    factory{ _ ->
        CreateOrGetSuperSidUseCase(get())
    }
    factory{ _ ->
        SaveCachedEventUseCase(get())
    }
    factory{ _ ->
        GetAllCachedEventByAnalyticUseCase(get())
    }
    factory{ _ ->
        DeleteCachedEventUseCase(get())
    }
    // Registered under the concrete type and bound to DeviceInfoProvider, so callers may ask for
    // either.
    factory{ _ ->
        DeviceInfoProviderImpl(get(), get())
    } bind DeviceInfoProvider::class
    // Bound the same way as the device provider, so it resolves as either ApplicationDataProvider
    // or the concrete class.
    factory{ _ ->
        ApplicationDataProviderImpl(get())
    } bind ApplicationDataProvider::class

    factory{ _ ->
        AppsFlyerEventParamsBuilder(get())
    }

    factory { _ ->
        SendBookCardOpenAnalyticsUseCase(
            analyticManager = get(),
            appsFlyerEventParamsBuilder = get(),
            appAnalytics = get()
        )
    }
}
