package ru.calvovel.android.playerx.downloader.data.repository

import androidx.media3.common.util.UnstableApi
import androidx.media3.exoplayer.offline.Download
import androidx.media3.exoplayer.offline.DownloadManager
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import ru.calvovel.android.artfiles.domain.ArtFilesRepository
import ru.calvovel.android.commons.di.ApplicationScopeProvider
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.logger.Logger
import ru.calvovel.android.playerx.downloader.data.datasource.DownloadStateDataSource
import ru.calvovel.android.playerx.downloader.domain.models.BookDownloadState
import ru.calvovel.android.playerx.downloader.domain.models.ChapterDownloadState
import ru.calvovel.android.playerx.downloader.domain.models.FailReasonDownloadBook
import ru.calvovel.android.playerx.downloader.domain.models.OtherBookEvent
import ru.calvovel.android.playerx.downloader.domain.models.getDownloadState
import ru.calvovel.android.playerx.downloader.domain.models.getState
import ru.calvovel.android.playerx.downloader.domain.repository.AudioDownloadStateRepository
import ru.calvovel.android.playerx.downloader.domain.repository.MetadataRetrieveDownloadRepository
import ru.calvovel.android.playerx.downloader.extensions.getDownloadData

/**
 * Download state of audiobooks, read from the media3 download manager: each chapter is one
 * download whose request id is the chapter id. A book counts as downloaded once every audio
 * chapter of it is, and as partially downloaded while only some are.
 */
@UnstableApi
internal class AudioDownloadStateRepositoryImpl(
    internal val downloadManager: DownloadManager,
    appCoroutineDispatcherProvider: CoroutineDispatcherProvider,
    private val artFilesRepository: ArtFilesRepository,
    private val downloadStateDataSource: DownloadStateDataSource,
    private val metadataRepository: MetadataRetrieveDownloadRepository,
    private val logger: Logger,
    applicationScopeProvider: ApplicationScopeProvider,
) : AudioDownloadStateRepository {

    internal val coroutineDispatcherProvider = appCoroutineDispatcherProvider
    internal val scope = applicationScopeProvider.getApplicationScope()

    private val bookIdsForDownload = MutableSharedFlow<Long>(extraBufferCapacity = 16)
    private val failReasons = MutableSharedFlow<FailReasonDownloadBook>(extraBufferCapacity = 16)

    override val chapterDownloadState: Flow<ChapterDownloadState> = downloadStateDataSource.chapterDownloadState
    override val bookIdForDownloadFlow: Flow<Long> = bookIdsForDownload
    override val bookDownloadState: Flow<BookDownloadState> = downloadStateDataSource.bookDownloadState
    override val bookDownloadFailReason: Flow<FailReasonDownloadBook> = failReasons
    override val otherBookEvents: Flow<OtherBookEvent> = downloadStateDataSource.otherBookEvents
    override val partiallyDownloadedBooksIds: MutableSet<Long> = ConcurrentHashMap.newKeySet()
    override val completeDownloadBookIds: MutableSet<Long> = ConcurrentHashMap.newKeySet()

    // the downloads being watched for progress, by chapter id
    private val progressWatchers = ConcurrentHashMap.newKeySet<String>()

    override suspend fun clearCompleteDownloadBookIds() {
        completeDownloadBookIds.clear()
        partiallyDownloadedBooksIds.clear()
    }

    /** Fills the book id sets from the download index, then follows every download change. */
    override fun initDownloadBooks() {
        scope.launch(coroutineDispatcherProvider.io(), block = AudioDownloadStateRepositoryImplSyncDownloadedBookIdsWithInMemoryCacheClosure(this))
        scope.launch(coroutineDispatcherProvider.io()) {
            downloadChanges().collect(AudioDownloadStateRepositoryImplWatchOnDownloadChangeClosure1x1(this@AudioDownloadStateRepositoryImpl))
        }
    }

    override fun isBookDownloaded(bookId: Long): Boolean = completeDownloadBookIds.contains(bookId)

    override fun isBookDownloadedPartially(bookId: Long): Boolean = partiallyDownloadedBooksIds.contains(bookId)

    override suspend fun isChapterDownloaded(chapterId: Long): Boolean =
        downloadManager.getDownloadState(chapterId) is ChapterDownloadState.Downloaded

    override fun isBookDownloading(bookId: Long): Boolean = currentDownloadsOf(bookId).isNotEmpty()

    /** A chapter is downloaded again unless it is done, running or waiting in the queue. */
    override suspend fun shouldDownload(chapterId: Long): Boolean =
        when (downloadManager.getDownloadState(chapterId)) {
            is ChapterDownloadState.Downloaded,
            is ChapterDownloadState.Downloading,
            is ChapterDownloadState.Queued -> false
            else -> true
        }

    override suspend fun getBookDownloadState(bookId: Long): BookDownloadState =
        getBookDownloadStateForDownloadingBook(bookId)
            ?: when {
                completeDownloadBookIds.contains(bookId) -> BookDownloadState.Downloaded(bookId)
                partiallyDownloadedBooksIds.contains(bookId) -> BookDownloadState.PartiallyDownloaded(bookId)
                else -> BookDownloadState.NotDownloaded(bookId)
            }

    override suspend fun getChapterDownloadState(chapterId: Long): ChapterDownloadState? =
        downloadManager.getDownloadState(chapterId)

    /** The mean percent of the book's chapters that are in progress, or null when none is. */
    override fun getBookDownloadStateForDownloadingBook(bookId: Long): BookDownloadState.Downloading? {
        val downloads = currentDownloadsOf(bookId)
        if (downloads.isEmpty()) return null
        val progress = downloads.map { it.percentDownloaded.coerceAtLeast(0f) }.average().toFloat()
        return BookDownloadState.Downloading(bookId, progress)
    }

    override fun putBookIdForDownload(bookId: Long) {
        bookIdsForDownload.tryEmit(bookId)
    }

    override fun onBookDownloadFailed(bookId: Long, reason: String, isWaitingForRequirements: Boolean) {
        logger.i("logs4support::", "Audio download of book $bookId failed: $reason")
        failReasons.tryEmit(FailReasonDownloadBook(bookId, reason, isWaitingForRequirements))
        if (!isWaitingForRequirements) {
            scope.launch(coroutineDispatcherProvider.io()) {
                downloadStateDataSource.emitBookDownloadState(BookDownloadState.Failed(bookId))
            }
        }
    }

    internal fun getActualDownload(download: Download): Download? =
        downloadManager.downloadIndex.getDownload(download.request.id)

    /** True when as many chapters are downloaded as the book has audio chapters. */
    internal suspend fun isBookDownloadedIntoDB(bookId: Long, downloadedChapterCount: Int): Boolean {
        val chapters = artFilesRepository.getArtFilesForArtWithUnavailable(bookId).allArtFiles
            .filter { it.fileType.isAudio() }
            .map { it.chapterIndex }
            .distinct()
            .size
        return chapters in 1..downloadedChapterCount
    }

    internal suspend fun sendBookState(bookId: Long) {
        downloadStateDataSource.emitBookDownloadState(getBookDownloadState(bookId))
    }

    internal suspend fun sendChapterState(state: ChapterDownloadState) {
        downloadStateDataSource.emitChapterDownloadState(state)
    }

    /**
     * Keeps the book id sets in step with a changed chapter, and follows the progress of a chapter
     * that is downloading.
     */
    internal suspend fun handleChapterState(state: ChapterDownloadState, download: Download) {
        val bookId = state.bookId
        when (state) {
            is ChapterDownloadState.Downloaded -> {
                if (isBookDownloadedIntoDB(bookId, completedChaptersOf(bookId))) {
                    partiallyDownloadedBooksIds.remove(bookId)
                    completeDownloadBookIds.add(bookId)
                } else {
                    partiallyDownloadedBooksIds.add(bookId)
                }
                sendBookState(bookId)
            }
            is ChapterDownloadState.Removing -> {
                completeDownloadBookIds.remove(bookId)
                if (completedChaptersOf(bookId) > 0) {
                    partiallyDownloadedBooksIds.add(bookId)
                } else {
                    partiallyDownloadedBooksIds.remove(bookId)
                }
            }
            is ChapterDownloadState.Downloading -> {
                if (progressWatchers.add(state.chapterId)) {
                    scope.launch(coroutineDispatcherProvider.io()) {
                        try {
                            watchDownloadingState(download).collect {
                                downloadStateDataSource.emitBookDownloadState(
                                    getBookDownloadStateForDownloadingBook(bookId) ?: return@collect
                                )
                            }
                        } finally {
                            progressWatchers.remove(state.chapterId)
                        }
                    }
                }
            }
            else -> Unit
        }
    }

    private fun watchDownloadingState(download: Download): Flow<Float> =
        flow(AudioDownloadStateRepositoryImplStartWatchForDownloadingStateClosure(AtomicReference(download), this, download))

    private fun completedChaptersOf(bookId: Long): Int =
        downloadManager.downloadIndex.getDownloads(Download.STATE_COMPLETED).use { cursor ->
            var count = 0
            while (cursor.moveToNext()) {
                if (cursor.download.request.getDownloadData().bookId == bookId) count++
            }
            count
        }

    private fun currentDownloadsOf(bookId: Long): List<Download> =
        downloadManager.currentDownloads.filter {
            (it.state == Download.STATE_DOWNLOADING || it.state == Download.STATE_QUEUED) &&
                it.request.getDownloadData().bookId == bookId
        }

    private fun downloadChanges(): Flow<Download> = callbackFlow {
        val listener = object : DownloadManager.Listener {
            override fun onDownloadChanged(manager: DownloadManager, download: Download, finalException: Exception?) {
                trySend(download)
            }

            override fun onDownloadRemoved(manager: DownloadManager, download: Download) {
                trySend(download)
            }
        }
        downloadManager.addListener(listener)
        awaitClose { downloadManager.removeListener(listener) }
    }
}
