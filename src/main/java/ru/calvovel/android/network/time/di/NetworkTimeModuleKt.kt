/*
 * Koin wiring for time sync: the SNTP client and sync use case are built fresh per request, the
 * connection observer once, and the included module adds the rest.
 */
package ru.calvovel.android.network.time.di

import org.koin.core.module.dsl.factoryOf
import org.koin.core.module.dsl.singleOf
import org.koin.dsl.module
import ru.calvovel.android.network.time.data.SntpClient
import ru.calvovel.android.network.time.domain.AppConnectionTimeSyncObserver
import ru.calvovel.android.network.time.domain.SyncServerTimeUseCase
import ru.calvovel.android.network.time.timeSyncImplModule

val networkTimeModule = module {
    factoryOf(::SntpClient)
    factoryOf(::SyncServerTimeUseCase)
    // Koin creates this single lazily on first request, so the observer's init starts collecting
    // only then, and only once.
    singleOf(::AppConnectionTimeSyncObserver)
    // The trusted and SNTP time sources and the repository over them.
    includes(timeSyncImplModule)
}
