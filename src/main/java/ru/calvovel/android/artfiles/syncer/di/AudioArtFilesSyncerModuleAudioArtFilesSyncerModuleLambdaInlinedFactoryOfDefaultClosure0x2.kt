/*
 * Koin definition for ArtFilesSyncApplier that takes its five dependencies from the scope and
 * passes them to the constructor in a fixed order. Any passed parameters are ignored.
 */
package ru.calvovel.android.artfiles.syncer.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.artfiles.domain.ArtFilesRepository
import ru.calvovel.android.artfiles.syncer.domain.applier.ArtFilesSyncApplier
import ru.calvovel.android.logger.Logger
import ru.calvovel.android.playerx.downloader.DownloaderXDependencyProvider
import ru.calvovel.android.playerx.downloader.data.DownloadedFileRelinker
import ru.calvovel.android.playerx.downloader.data.ReconfiguredChaptersDownloader

internal class AudioArtFilesSyncerModuleAudioArtFilesSyncerModuleLambdaInlinedFactoryOfDefaultClosure0x2 :
    (Scope, ParametersHolder) -> ArtFilesSyncApplier {
    override fun invoke(scope: Scope, parameters: ParametersHolder): ArtFilesSyncApplier {
        // Each get resolves the default definition of its type, so all five types must be declared
        // in a loaded module or resolution fails here.
        val artFilesRepository = scope.get<ArtFilesRepository>()
        val downloadedFileRelinker = scope.get<DownloadedFileRelinker>()
        val reconfiguredChaptersDownloader = scope.get<ReconfiguredChaptersDownloader>()
        val downloaderXDependencyProvider = scope.get<DownloaderXDependencyProvider>()
        val logger = scope.get<Logger>()
        // Arguments are passed by position, so their order must follow the constructor's parameter
        // order.
        return ArtFilesSyncApplier(
            artFilesRepository,
            downloadedFileRelinker,
            reconfiguredChaptersDownloader,
            downloaderXDependencyProvider,
            logger
        )
    }
}
