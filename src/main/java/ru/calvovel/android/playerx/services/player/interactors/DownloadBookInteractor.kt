/*
 * For each book id observed from the download flow, starts a background download of the player's
 * current media items when auto-download is enabled. Calling init registers the observer. Each
 * accepted value launches download in downloadScope. download reads the item list on the IO
 * dispatcher, waits ten seconds, then hands the list to the download use case.
 */
package ru.calvovel.android.playerx.services.player.interactors

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.core.models.analytic.SourceInternal
import ru.calvovel.android.logger.Logger
import ru.calvovel.android.player.shared.domain.repository.BookPlayerXRepository
import ru.calvovel.android.playerx.downloader.DownloaderXDependencyProvider
import ru.calvovel.android.playerx.downloader.domain.usecase.DownloadAudioBookByMediaItemsUseCase
import ru.calvovel.android.playerx.downloader.domain.usecase.FlowBookIdForDownloadUseCase
import ru.calvovel.android.playerx.services.player.interactors.base.AbstractPlayerInteractor

class DownloadBookInteractor(
    private val downloadAudioBookByMediaItemsUseCase: DownloadAudioBookByMediaItemsUseCase,
    private val coroutineDispatcherProvider: CoroutineDispatcherProvider,
    private val flowBookIdForDownloadUseCase: FlowBookIdForDownloadUseCase,
    private val bookPlayerXRepository: BookPlayerXRepository,
    logger: Logger,
    private val downloadXDependencyProvider: DownloaderXDependencyProvider,
    private val downloadScope: CoroutineScope,
) : AbstractPlayerInteractor(coroutineDispatcherProvider, logger) {

    private suspend fun download() {
        withContext(coroutineDispatcherProvider.io()) {
            // The list is read before the delay, so the download uses the items present when the
            // value arrived, not ten seconds later.
            val list = bookPlayerXRepository.getMediaItemList()
            // Wait 10 seconds before starting the download
            delay(10000)
            downloadAudioBookByMediaItemsUseCase.invoke(
                list,
                sourceInternal = SourceInternal.Unknown,
            )
        }
    }

    private fun startWatchBookChanging() {
        flowBookIdForDownloadUseCase().observe {
            // The setting is checked again for every value, so turning it off skips only later
            // values.
            if (!downloadXDependencyProvider.isAutoDownload) return@observe
            // Launching in downloadScope lets the observer return at once, while the delayed
            // download runs under that scope's lifetime.
            downloadScope.launch {
                download()
            }
        }
    }

    /**
     * Nothing is watched or downloaded until this runs.
     */
    override suspend fun init() {
        startWatchBookChanging()
    }
}
