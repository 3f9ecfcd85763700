/*
 * Resolves the common dependency provider and the audio player interactor from Koin, each lazily
 * on first access.
 */
package ru.calvovel.android.downloader.di

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import ru.calvovel.android.commons.di.CommonDependencyProvider

class DownloaderDependency: KoinComponent {
    val commonDependencyProvider: CommonDependencyProvider by inject()
    val audioPlayerInteractor: AudioPlayerInteractor by inject()
}
