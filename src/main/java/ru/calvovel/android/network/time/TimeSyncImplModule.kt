/*
 * Koin module that wires up server time sync. Two time sources are registered as singletons of the
 * same interface and told apart by class-based qualifiers. The repository gets them in a fixed
 * order, TrustedTime first and SNTP second, so SNTP is only asked when TrustedTime returns null.
 */
package ru.calvovel.android.network.time

import org.koin.core.qualifier.named
import org.koin.dsl.module
import ru.calvovel.android.network.time.data.SntpClient
import ru.calvovel.android.network.time.data.SntpTimeDataSource
import ru.calvovel.android.network.time.data.TimeSyncRepositoryImpl
import ru.calvovel.android.network.time.domain.TimeDataSource
import ru.calvovel.android.network.time.domain.TimeSyncRepository

val timeSyncImplModule = module {
    single<TimeDataSource>(named<TrustedTimeDataSource>()) {
        TrustedTimeDataSource(get())
    }
    // Singleton, so the SNTP source always reads the clockOffset of this one client.
    single<SntpClient> {
        SntpClient(get())
    }
    single<TimeDataSource>(named<SntpTimeDataSource>()) {
        SntpTimeDataSource(sntpClient = get())
    }
    single<TimeSyncRepository> {
        TimeSyncRepositoryImpl(
            timeDataSources = listOf(
                get<TimeDataSource>(named<TrustedTimeDataSource>()),
                get<TimeDataSource>(named<SntpTimeDataSource>()),
            ),
            coroutineDispatcherProvider = get(),
            timeUtils = get()
        )
    }
}
