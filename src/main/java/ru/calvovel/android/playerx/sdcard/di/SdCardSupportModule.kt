/*
 * Registers the SD card feature with Koin: each use case is a factory built fresh on every
 * request, and the directory repository is one shared instance. Every use case gets that same
 * repository, so a storage choice saved through one of them is seen by the others.
 */
package ru.calvovel.android.playerx.sdcard.di

import org.koin.android.ext.koin.androidApplication
import org.koin.dsl.module
import ru.calvovel.android.playerx.sdcard.data.repository.AudiobookDownloadDirectoryRepositoryImpl
import ru.calvovel.android.playerx.sdcard.domain.repository.AudiobookDownloadDirectoryRepository
import ru.calvovel.android.playerx.sdcard.domain.usecase.ChangeDirectoryAudiobookUseCase
import ru.calvovel.android.playerx.sdcard.domain.usecase.GetAudioBookDirectoryUseCase
import ru.calvovel.android.playerx.sdcard.domain.usecase.IsDownloadOnSdCardUseCase
import ru.calvovel.android.playerx.sdcard.domain.usecase.IsSdCardSupportedUseCase
import ru.calvovel.android.playerx.sdcard.domain.usecase.IsSpaceEnoughForDownloadScenario

val sdCardSupportModule = module {
    factory { IsSdCardSupportedUseCase(get()) }
    factory { IsDownloadOnSdCardUseCase(get()) }
    factory { GetAudioBookDirectoryUseCase(get()) }
    factory { ChangeDirectoryAudiobookUseCase(get(), get()) }
    // A single instance is needed so the isDownloadOnSdCard flag lives in exactly one object.
    single<AudiobookDownloadDirectoryRepository> {
        AudiobookDownloadDirectoryRepositoryImpl(
            androidApplication(),
            get()
        )
    }
    factory { IsSpaceEnoughForDownloadScenario(get(), get()) }
}
