/*
 * Fetches and stores metadata for a downloaded chapter in the background, skipping chapters that
 * already have a ChapterMetadataRetrieved event in the data source's history. Each call launches a
 * coroutine on the scope and returns at once. A mutex makes each history check wait until any
 * earlier fetch and its event emission have finished, and on success the new metadata is emitted
 * as an event.
 */
package ru.calvovel.android.playerx.downloader.data.repository

import androidx.media3.common.MediaItem
import androidx.media3.exoplayer.offline.Download
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.player.shared.domain.repository.ChapterMetadataRepository
import ru.calvovel.android.playerx.downloader.data.datasource.DownloadStateDataSource
import ru.calvovel.android.playerx.downloader.domain.models.ChapterDownloadState
import ru.calvovel.android.playerx.downloader.domain.models.OtherBookEvent
import ru.calvovel.android.playerx.downloader.domain.repository.MetadataRetrieveDownloadRepository

internal class MetadataRetrieveDownloadRepositoryImpl(
    private val downloadStateDataSource: DownloadStateDataSource,
    private val metadataRepository: ChapterMetadataRepository,
    private val coroutineDispatcherProvider: CoroutineDispatcherProvider,
    private val scope: CoroutineScope = CoroutineScope(coroutineDispatcherProvider.io()),
) : MetadataRetrieveDownloadRepository {

    /**
     * Shared by all calls, so check, fetch and emit run one at a time.
     */
    private val mutexMetadataRetrieve = Mutex()

    override fun asyncRetrieveMetadata(
        download: Download,
        state: ChapterDownloadState,
    ) {
        scope.launch {
            mutexMetadataRetrieve.withLock {
                // chapterId is turned into its string form to compare with state.chapterId.
                val isRetrieved = downloadStateDataSource.otherDownloadStateHistory.filterIsInstance<OtherBookEvent.ChapterMetadataRetrieved>()
                    .any { it.chapterMetadata.chapterId.toString() == state.chapterId }
                if (!isRetrieved) {
                    val mediaItem: MediaItem = download.request.toMediaItem()
                    val newMetadata = metadataRepository.fetchAndSaveMetadata(mediaItem, state.bookId)
                    // A null result emits nothing, so a later call for this chapter fetches again.
                    if (newMetadata != null) {
                        downloadStateDataSource.emitOtherBookEvent(
                            OtherBookEvent.ChapterMetadataRetrieved(
                                newMetadata
                            )
                        )
                    }
                }
            }
        }
    }

}
