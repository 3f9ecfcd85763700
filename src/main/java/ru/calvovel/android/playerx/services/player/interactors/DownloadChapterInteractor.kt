/*
 * Starts background downloads of the playing chapter and of the chapter queued after it. Player
 * callbacks call tryDownload, which ignores null items, podcast stubs and offline moments, then
 * launches downloadItemsIfNeed in the scope. That pass waits ten seconds, asks
 * ShouldDownloadUseCase about each chapter, reads the player on the UI dispatcher and hands the
 * chosen items to the download use case on the IO dispatcher.
 */
package ru.calvovel.android.playerx.services.player.interactors

import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import ru.calvovel.android.commons.di.network.NetworkChecker
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.core.models.analytic.SourceInternal
import ru.calvovel.android.logger.Logger
import ru.calvovel.android.player.shared.playerx.isPodcastStub
import ru.calvovel.android.playerx.downloader.domain.usecase.DownloadAudioBookByMediaItemsUseCase
import ru.calvovel.android.playerx.downloader.domain.usecase.ShouldDownloadUseCase
import ru.calvovel.android.playerx.services.player.interactors.base.AbstractPlayerInteractor

class DownloadChapterInteractor(
    private val logger: Logger,
    private val shouldDownloadUseCase: ShouldDownloadUseCase,
    private val downloadAudioBookByMediaItemsUseCase: DownloadAudioBookByMediaItemsUseCase,
    private val coroutineDispatcherProvider: CoroutineDispatcherProvider,
    scope: CoroutineScope,
    private val networkChecker: NetworkChecker
) : AbstractPlayerInteractor(coroutineDispatcherProvider, logger, scope) {

    /**
     * Held for the whole pass, delay included, so passes launched by a burst of events run one
     * after another, never side by side.
     */
    private val mutexDownload = Mutex()

    private suspend fun downloadItemsIfNeed(mediaItem: MediaItem) {
        logger.d("player_x", "downloadItemsIfNeed")
        // A pass launched while another holds the lock waits for it to finish before its own
        // ten-second delay starts.
        mutexDownload.withLock {
            delay(10000L)

            // The media id must parse as a Long, or toLong throws and this launched pass ends.
            val shouldDownloadCurrent = shouldDownloadUseCase(mediaItem.mediaId.toLong())
            logger.d("player_x", "shouldDownloadCurrent = $shouldDownloadCurrent")

            val listDownload = mutableListOf<MediaItem>()

            if (shouldDownloadCurrent) {
                listDownload.add(mediaItem)
            }

            // The player is only accessed on the UI dispatcher
            withContext(coroutineDispatcherProvider.ui()) {
                logger.d("player_x", "hasNextMediaItem = ${player.hasNextMediaItem()}")
                if (player.hasNextMediaItem()) {
                    // Media3 resolves nextMediaItemIndex using the repeat and shuffle modes, so
                    // only that one following chapter is considered.
                    val nextItem = player.getMediaItemAt(player.nextMediaItemIndex)
                    val shouldDownloadNext = shouldDownloadUseCase(nextItem.mediaId.toLong())
                    logger.d("player_x", "shouldDownloadNext = $shouldDownloadNext")
                    if (shouldDownloadNext) {
                        listDownload.add(nextItem)
                    }
                }
            }

            // listDownload can be empty here when neither chapter qualifies.
            withContext(coroutineDispatcherProvider.io()) {
                downloadAudioBookByMediaItemsUseCase(
                    list = listDownload,
                    sourceInternal = SourceInternal.Unknown
                )
            }
        }
    }

    private fun tryDownload(mediaItem: MediaItem?) {
        // Connectivity is checked once, when the event arrives, not again after the delay.
        if (mediaItem != null && !mediaItem.isPodcastStub && networkChecker.hasConnection()) {
            scope.launch {
                downloadItemsIfNeed(mediaItem)
            }
        }
    }

    override fun onMediaItemTransition(mediaItem: MediaItem?, reason: Int) {
        tryDownload(mediaItem)
    }

    override fun onPlaybackStateChanged(playbackState: Int) {
        if (playbackState == Player.STATE_BUFFERING) {
            // Buffering reuses the current item, so the same chapter may already have a pass
            // queued from its transition.
            tryDownload(player.currentMediaItem)
        }
    }
}
