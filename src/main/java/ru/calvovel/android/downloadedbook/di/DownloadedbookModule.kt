/*
 * Registers the downloaded-book mapper, use cases, data source and repository as a lazy Koin
 * module. Stateless pieces are created fresh per injection, and the storage pieces are shared.
 */
package ru.calvovel.android.downloadedbook.di

import org.koin.core.module.LazyModule
import org.koin.core.module.dsl.factoryOf
import org.koin.core.module.dsl.singleOf
import org.koin.dsl.bind
import org.koin.dsl.lazyModule
import ru.calvovel.android.downloadedbook.data.DownloadedBookIdsDataSource
import ru.calvovel.android.downloadedbook.data.DownloadedBookIdsRepositoryImpl
import ru.calvovel.android.downloadedbook.data.DownloadedBookMapper
import ru.calvovel.android.downloadedbook.domain.DeleteDownloadedBooksUseCase
import ru.calvovel.android.downloadedbook.domain.DownloadedBookIdsRepository
import ru.calvovel.android.downloadedbook.domain.GetDownloadedBookIdsInfoUseCase

fun downloadedBookModule(): LazyModule = lazyModule {
    factoryOf(::DownloadedBookMapper)
    factoryOf(::DeleteDownloadedBooksUseCase)
    factoryOf(::GetDownloadedBookIdsInfoUseCase)

    // These are singletons, so every use case gets the same data source and repository instance,
    // along with any cache they hold.
    singleOf(::DownloadedBookIdsDataSource)
    // bind exposes this singleton under the interface type that the use cases ask for.
    singleOf(::DownloadedBookIdsRepositoryImpl) bind DownloadedBookIdsRepository::class
}
