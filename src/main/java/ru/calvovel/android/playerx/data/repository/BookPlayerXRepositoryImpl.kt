/*
 * Builds the player's model of the current book and turns it into media3 items.
 * getCurrentBookForPlayer loads the book from PlayBookDatasource and chooses an ownership type. It
 * then filters the art files into PlayerChapter entries, resolves the listen position and records
 * a LocalDbBook row. It wraps the result in a BookPlayerX, which updateMap caches per hubId in
 * bookToMediaItem and publishes on bookPlayerXFlow. The media-item methods read chapters from that
 * cache, or rebuild it on a miss, and pass each chapter through toMediaItem. setCurrentBook drops
 * the cached entry when the fragment mode changes, so the next load rebuilds the chapter list.
 */
package ru.calvovel.android.playerx.data.repository

import android.net.Uri
import androidx.annotation.OptIn
import androidx.compose.foundation.text.selection.MergedLogHelpers
import androidx.core.os.bundleOf
import androidx.media3.common.MediaItem
import androidx.media3.common.MediaMetadata
import androidx.media3.common.util.UnstableApi
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import java.util.concurrent.TimeUnit
import kotlin.math.abs
import kotlin.time.measureTimedValue
import ru.calvovel.android.audiobookmark.domain.repository.AudioAutoBookmarkRepository
import ru.calvovel.android.audioserialbookmark.domain.usecase.GetSerialAutoBookmarkLocalUseCase
import ru.calvovel.android.bookinfo.data.LocalDbBookDataSource
import ru.calvovel.android.core.db.DatabaseHelper
import ru.calvovel.android.core.db.helpers.DatabaseSync
import ru.calvovel.android.core.db.helpers.DatabaseTimeoutException
import ru.calvovel.android.core.db.room.book.metadata.ChapterMetadataEntity
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.core.models.artfiles.ArtFileDomainModel
import ru.calvovel.android.core.models.artfiles.ArtFileTypeDomainModel
import ru.calvovel.android.core.models.book.LocalDbBook
import ru.calvovel.android.core.models.book.Progress
import ru.calvovel.android.core.models.book.domain.AudioAutoBookmarkDomain
import ru.calvovel.android.core.models.book.domain.DetailedBookDomain
import ru.calvovel.android.logger.Logger
import ru.calvovel.android.player.shared.data.ChapterTitleProvider
import ru.calvovel.android.player.shared.data.PodcastPlayerXRepository
import ru.calvovel.android.player.shared.data.datasource.PlayBookDatasource
import ru.calvovel.android.player.shared.domain.models.BookPlayerX
import ru.calvovel.android.player.shared.domain.models.ContentPosition
import ru.calvovel.android.player.shared.domain.models.LitresAudioUri
import ru.calvovel.android.player.shared.domain.models.PlayerChapter
import ru.calvovel.android.player.shared.domain.repository.BookPlayerXRepository
import ru.calvovel.android.player.shared.domain.repository.ChapterMetadataRepository
import ru.calvovel.android.player.shared.interaction.dependency.PlayerXServiceDependency
import ru.calvovel.android.playerx.downloader.domain.usecase.GetRelinkedChapterCacheKeysUseCase
import ru.calvovel.android.readreport.model.ReadReportOwnerShipType.IS_FRAGMENT
import ru.calvovel.android.readreport.model.ReadReportOwnerShipType.IS_MINE
import ru.calvovel.android.readreport.model.ReadReportOwnerShipType.IS_SUBSCR
import ru.calvovel.android.resourceprovider.ResourceProvider
import ru.calvovel.android.strings.R

/**
 * Callers read the current book through bookPlayerXFlow or the returned BookPlayerX; the
 * media-item methods depend on the in-memory map filled by getCurrentBookForPlayer.
 */
class BookPlayerXRepositoryImpl(
    private val playBookDatasource: PlayBookDatasource,
    private val playerXServiceDependency: PlayerXServiceDependency,
    private val resourceProvider: ResourceProvider,
    private val chapterMetadataRepository: ChapterMetadataRepository,
    private val titleProvider: ChapterTitleProvider,
    private val localDbBookDataSource: LocalDbBookDataSource,
    private val dbHelper: DatabaseHelper,
    private val podcastPlayerXRepository: PodcastPlayerXRepository,
    private val logger: Logger,
    private val coroutineDispatcherProvider: CoroutineDispatcherProvider,
    private val audioAutoBookmarkRepository: AudioAutoBookmarkRepository,
    private val getSerialAutoBookmarkLocalUseCase: GetSerialAutoBookmarkLocalUseCase,
    private val getRelinkedChapterCacheKeysUseCase: GetRelinkedChapterCacheKeysUseCase
) : BookPlayerXRepository {
    /**
     * Taken by updateMap, getCurrentFromMap and setCurrentBook around their map access, and by
     * updateMap around the flow update, so map and flow change together there.
     */
    private val playerXMutex = Mutex()
    /**
     * Keyed by the book's hubId. Entries are added only by updateMap with a non-null book, removed
     * in setCurrentBook and emptied by clearInMemoryCache.
     */
    private val bookToMediaItem = mutableMapOf<Long, BookPlayerX>()
    /**
     * Set to null when there is no current book, no art files or no playable chapters, and by
     * clearCurrentBook.
     */
    override val bookPlayerXFlow = MutableStateFlow<BookPlayerX?>(null)

    /**
     * Builds the BookPlayerX for the datasource's current book in one pass on the IO dispatcher:
     * ownership, chapters, listen position, podcast stubs, local DB row, starting position. Every
     * exit that yields null also clears bookPlayerXFlow.
     */
    override suspend fun getCurrentBookForPlayer(
        refreshBook: Boolean,
        recalculateChapters: Boolean
    ): BookPlayerX? = withContext(coroutineDispatcherProvider.io()) {
        val book = playBookDatasource.getCurrentBook(refreshBook)
        // updateMap(null) clears only the flow; map entries for earlier books stay in place.
        if (book == null) {
            updateMap(null)
            return@withContext null
        }

        // The cached model is reused only when neither flag is set. For example,
        // reloadCurrentBookFromCache passes recalculateChapters = true and so always rebuilds.
        val mediaItemCached = bookToMediaItem.containsKey(book.hubId) && !refreshBook && !recalculateChapters
        if (mediaItemCached) {
            return@withContext getCurrentFromMap(book.hubId)
        }

        // Without an art file list there is nothing to play, so no model is published.
        val artFileListWrapper = book.artFileListWrapper ?: run {
            updateMap(null)
            return@withContext null
        }

        // Order decides the result: a book switched to fragment playback gets IS_FRAGMENT even if
        // it is owned, and any book that is neither owned nor available by subscription also falls
        // back to IS_FRAGMENT.
        val readReportOwnerShipType = when {
            playBookDatasource.isFragmentPlayback(book.hubId) -> IS_FRAGMENT
            book.isMine -> IS_MINE
            playerXServiceDependency.isBookAvailableBySubscription(book) -> IS_SUBSCR
            else -> IS_FRAGMENT
        }

        // Metadata rows supply chapter titles through toPlayerChapter.
        val chapterMetadataList = chapterMetadataRepository.getMetadataFromDB(book.hubId)
        // Fragment playback keeps only trial files, while owned and subscription playback keep
        // only audio files. An empty result takes the null path below. Podcasts keep the art
        // files' chapterIndex, other books are renumbered by list position, and audio serials also
        // get gap flags.
        val playerChapters = artFileListWrapper.allArtFiles
            .filter { artFile ->
                when (readReportOwnerShipType) {
                    IS_FRAGMENT -> artFile.fileType.isTrial
                    IS_SUBSCR, IS_MINE -> artFile.fileType.isAudio
                    else -> false
                }
            }
            .takeIf { it.isNotEmpty() }
            ?.map { toPlayerChapter(it, chapterMetadataList) }
            ?.let { chapters ->
                if (book.isAnyPodcast) chapters else chapters.withPlaylistPositions()
            }
            ?.let { chapters ->
                if (book.isAudioSerial) chapters.withEpisodeGapFlags(book) else chapters
            }
            ?.toMutableList()
            ?: run {
                updateMap(null)
                return@withContext null
            }

        // When no bookmark resolves, the book is used unchanged and its own listenPosition, if
        // any, applies.
        val bookWithListenPosition = resolveListenPosition(book, playerChapters)
            ?.let { listenPosition -> book.copy(
                miniBookDomain = book.castToMiniBookDomain().copy(
                    listenPosition = listenPosition
                )
            ) }
            ?: book

        logger.d(LOG_TAG, "Book listenPosition position ${bookWithListenPosition.listenPosition}")
        // Fragments always start at chapter 0; otherwise the saved index is used when
        // non-negative. An index past the end falls back to the last chapter: with 5 chapters a
        // saved index of 7 becomes 4. The list is non-empty here, so lastIndex is at least 0.
        var currentChapterIndex = if (readReportOwnerShipType == IS_FRAGMENT) {
            0
        } else {
            bookWithListenPosition.listenPosition?.chapterIndex?.takeIf { it >= 0 } ?: 0
        }.takeIf { it < playerChapters.size } ?: playerChapters.lastIndex

        // A stub is appended when a next episode exists and another is prepended when a previous
        // one exists, so the player has an item to move onto in each direction.
        if (book.isPodcastEpisode) {
            if(podcastPlayerXRepository.hasNextEpisode(book)) {
                playerChapters.add(PlayerChapter.PODCAST_STUB)
            }
            if (podcastPlayerXRepository.hasPrevEpisode(book)) {
                // The previous-episode stub is inserted at the front after currentChapterIndex was
                // computed, so the index is shifted by one to keep pointing at the listened chapter.
                playerChapters.add(0, PlayerChapter.PODCAST_STUB)
                currentChapterIndex++
            }
            // After the stubs are added, non-trial chapters are renumbered to their list position.
            // For one chapter with both stubs the list becomes stub 0, chapter 1, stub 2, matching
            // the shifted currentChapterIndex of 1.
            val reIndexedChapters = playerChapters
                .mapIndexed { index, chapter ->
                    if (chapter.isTrial) {
                        chapter
                    } else {
                        chapter.copy(index = index)
                    }
                }
            // The list is refilled in place because playerChapters is a val that is later passed
            // to BookPlayerX.
            playerChapters.clear()
            playerChapters.addAll(reIndexedChapters)
        }

        // Sums the final list, stubs included.
        val bookDuration = playerChapters.sumOf { it.durationInSec }
        // A LocalDbBook row is written only when none exists for this book; an existing row is not
        // updated here.
        if (localDbBookDataSource.getLocalDbBook(book.hubId) == null) {
            // The locked write is timed and reported when it exceeds the allowed sync time
            val (_, writeDuration) = measureTimedValue {
                // DatabaseSync.localBookMutex serialises this write with other holders of the same
                // lock.
                DatabaseSync.localBookMutex.withLock {
                    dbHelper.localDbBookDao.createOrUpdate(
                        LocalDbBook(
                            book.hubId,
                            book.readPercent,
                            book.lastUpdate,
                            bookDuration
                        )
                    )
                }
            }
            // Only the report depends on the measured time; the write has already completed either
            // way.
            if (writeDuration > DatabaseSync.maxSyncTime) {
                MergedLogHelpers.a("non_fatal_priority", "info").recordException(DatabaseTimeoutException(writeDuration))
            }
        }

        // Seconds are converted to milliseconds: a saved 90 s becomes 90000 ms, and no listen
        // position gives 0.
        val positionInMillis = (bookWithListenPosition.listenPosition?.positionInSeconds ?: 0)
            .let { TimeUnit.SECONDS.toMillis(it.toLong()) }
        // Safe to index because currentChapterIndex was clamped to the list and shifted with any
        // prepended stub.
        val currentChapter = playerChapters[currentChapterIndex]
        val durationInMillis = TimeUnit.SECONDS.toMillis(currentChapter.durationInSec)

        // podcastParentId is kept only when positive and becomes null otherwise.
        val contentPosition = ContentPosition(
            index = currentChapterIndex,
            id = currentChapter.id,
            positionInMillis = positionInMillis,
            durationInMillis = durationInMillis,
            bookId = book.hubId,
            podcastParentId = book.podcastParentId.takeIf { it > 0 },
            chapterId = currentChapter.chapterId,
            episodeNumber = currentChapter.episodeNumber
        )

        val bookPlayerX = BookPlayerX(
            book = bookWithListenPosition,
            readReportOwnerShipType = readReportOwnerShipType,
            totalDurationInSec = bookDuration,
            chapters = playerChapters,
            lastSavedPosition = contentPosition
        )

        // Caches the model under its hubId and publishes it in one locked step.
        updateMap(bookPlayerX)
        bookPlayerX
    }

    /**
     * Drops the datasource's current book first, then rebuilds the chapters without asking for a
     * refreshed book.
     */
    override suspend fun reloadCurrentBookFromCache(): BookPlayerX? {
        playBookDatasource.invalidateCurrentBook()
        return getCurrentBookForPlayer(refreshBook = false, recalculateChapters = true)
    }

    override suspend fun refreshCurrentBook() {
        // The result is not returned; callers observe it through bookPlayerXFlow.
        getCurrentBookForPlayer(
            refreshBook = true,
            recalculateChapters = true
        )
    }

    /**
     * Leaves bookPlayerXFlow as it is; the next getCurrentBookForPlayer call rebuilds the model
     * because its map lookup misses.
     */
    override fun clearInMemoryCache() {
        bookToMediaItem.clear()
    }

    /**
     * The comparison must run before setFragmentPlayback, because afterwards the old mode is gone.
     * A mode change removes the cached entry, since the ownership type and chapter filter depend
     * on it.
     */
    override suspend fun setCurrentBook(bookId: Long, forFragment: Boolean) {
        if (playBookDatasource.isFragmentPlayback(bookId) != forFragment){
            playerXMutex.withLock {
                bookToMediaItem.remove(bookId)
            }
        }
        playBookDatasource.setFragmentPlayback(bookId, forFragment)
        playBookDatasource.changeCurrentBook(bookId)
    }

    /**
     * Map entries are kept; only the datasource and the flow are cleared.
     */
    override suspend fun clearCurrentBook() {
        playBookDatasource.clearCurrentBook()
        bookPlayerXFlow.value = null
    }

    /**
     * Relinked cache keys are fetched once for all chapter ids rather than once per item.
     */
    override suspend fun getMediaItemList(): List<MediaItem> {
        val book = playBookDatasource.getCurrentBook() ?: return emptyList()
        val totalEpisodes = getAudioSerialTotalEpisodes(book)
        val chapters = getPlayerChapterList(book.hubId)
        val relinkedCacheKeys = getRelinkedChapterCacheKeysUseCase(chapters.map { it.id })

        return chapters.map { chapter -> toMediaItem(chapter, book, totalEpisodes, relinkedCacheKeys) }
    }

    /**
     * Matches on the string form of the chapter id, which is the same string toMediaItem sets as
     * the media id, so ids from getMediaItemList resolve here.
     */
    override suspend fun getMediaItemById(chapterId: String): MediaItem? {
        val book = playBookDatasource.getCurrentBook() ?: return null
        val chapters = getPlayerChapterList(book.hubId)
        val chapter = chapters.find { it.id.toString() == chapterId } ?: return null
        val totalEpisodes = getAudioSerialTotalEpisodes(book)
        val relinkedCacheKeys =
            getRelinkedChapterCacheKeysUseCase(listOf(chapter.id))
        return toMediaItem(chapter, book, totalEpisodes, relinkedCacheKeys)
    }

    /**
     * A book id of zero or less means no book is in the player, so no root item exists. Otherwise
     * the root is browsable but not playable.
     */
    override suspend fun getRootMediaItem(): MediaItem? {
        val bookInPlayer = playBookDatasource.getBookInPlayer().takeIf { it > 0 } ?: return null
        return MediaItem.Builder()
            .setMediaId(bookInPlayer.toString())
            .setMediaMetadata(
                MediaMetadata.Builder()
                    .setIsBrowsable(true)
                    .setIsPlayable(false)
                    .build()
            )
            .build()
    }

    /**
     * On a map miss this rebuilds the datasource's current book with getCurrentBookForPlayer's
     * default arguments, not the book named by artId; both callers here pass the current book's
     * hubId.
     */
    private suspend fun getPlayerChapterList(artId: Long): List<PlayerChapter> {
        val book = if (!bookToMediaItem.containsKey(artId)) {
            getCurrentBookForPlayer()
        } else {
            getCurrentFromMap(artId)
        }

        return book?.chapters ?: emptyList()
    }

    private suspend fun getCurrentFromMap(bookId: Long): BookPlayerX? {
        return playerXMutex.withLock {
           bookToMediaItem[bookId]
        }
    }

    /**
     * Combines the chapter, the book and the relinked cache keys into one playable MediaItem whose
     * media id and default cache key are both the chapter id.
     */
    @OptIn(UnstableApi::class)
    private suspend fun toMediaItem(
        chapter: PlayerChapter,
        detailedBookDomain: DetailedBookDomain,
        audioSerialTotalEpisodes: Int?,
        relinkedCacheKeys: Map<Long, String>
    ): MediaItem {
        // Title precedence: trial chapters get the fragment string, and podcast episodes use the
        // book title. Serials try the metadata title, then an episode-number title, then the
        // default title for the index. Other books use the metadata title or the default.
        val title = when {
            chapter.isTrial -> resourceProvider.getString(R.string.media_fragment_title)
            detailedBookDomain.isPodcastEpisode -> detailedBookDomain.title
            detailedBookDomain.isAudioSerial -> chapter.title
                ?: resolveAudioSerialEpisodeTitle(chapter, detailedBookDomain, audioSerialTotalEpisodes)
                ?: titleProvider.getDefaultTitle(chapter.index)
            else -> chapter.title ?: titleProvider.getDefaultTitle(chapter.index)
        }
        // Extras carry the book id and the chapter bundle; the parent podcast id is added only
        // when positive.
        val extras = bundleOf(
            "_id" to detailedBookDomain.hubId,
            "chapter" to chapter.toBundle()
        )
        if (detailedBookDomain.podcastParentId > 0) {
            extras.putLong("parent_podcast_id", detailedBookDomain.podcastParentId)
        }

        // The podcast check comes first, so a trial chapter of a podcast still gets 3; trial
        // chapters of other books get 7, everything else 2.
        val type = if (detailedBookDomain.isAnyPodcast) 3
        else if (chapter.isTrial) {
            7
        } else {
            2
        }

        // The track count uses all art files, unfiltered, and falls back to 1 when the list is
        // missing. Artwork prefers the JPG cover URL over the WebP one.
        val mediaMetadata = MediaMetadata.Builder()
            .setTitle(title)
            .setMediaType(type)
            .setAlbumTitle(detailedBookDomain.title)
            .setTotalTrackCount(detailedBookDomain.artFileListWrapper?.allArtFiles?.size ?: 1)
            .setArtworkUri(Uri.parse(detailedBookDomain.coverUrl.coverUrlJpg ?: detailedBookDomain.coverUrl.coverUrlWebp))
            .setIsPlayable(true)
            .setIsBrowsable(false)
            .setExtras(extras)
            .setArtist(detailedBookDomain.authors)
            .setIsBrowsable(false)
            .build()

        // A matching audio or trial file is looked up by id. If none matches, as with podcast
        // stubs, a placeholder of UNKNOWN type is built from the chapter. Either way artFile.id
        // equals chapter.id.
        val artFile = detailedBookDomain.artFileListWrapper?.allArtFiles
                ?.filter { it.fileType.isAudioOrTrial }
                ?.find { it.id == chapter.id }
                ?: ArtFileDomainModel(
                    id = chapter.id,
                    chapterIndex = chapter.index,
                    fileType = ArtFileTypeDomainModel.UNKNOWN,
                    artId = detailedBookDomain.hubId,
                    sizeInBytes = 0,
                    durationInSeconds = chapter.durationInSec,
                    fileName = null,
                    mimeType = null
                )

        // Stubs get the fixed placeholder URI; other chapters get the audio URI built from book id
        // and file id.
        val url = if (chapter.isPodcastStub) {
            Uri.parse(PODCAST_STUB_URL)
        } else {
            LitresAudioUri.from(
                bookId = detailedBookDomain.hubId,
                artFileId = artFile.id
            ).sourceUri
        }

        // A relinked key, when present, replaces the default cache key of the chapter id string.
        val cacheKey = relinkedCacheKeys[artFile.id]

        return MediaItem.Builder()
            .setMediaId(chapter.id.toString())
            .setMediaMetadata(mediaMetadata)
            .setUri(url)
            .setCustomCacheKey(cacheKey ?: chapter.id.toString())
            .build()
    }

    /**
     * A null argument clears only the flow and never removes map entries.
     */
    private suspend fun updateMap(bookPlayerX: BookPlayerX?) {
        playerXMutex.withLock {
            bookPlayerX?.let { bookToMediaItem[it.book.hubId] = it }
            bookPlayerXFlow.value = bookPlayerX
        }
    }

    /**
     * The title comes from the first metadata row whose chapterId equals the art file id. With no
     * match the title is null, which sends toMediaItem to its fallbacks.
     */
    private fun toPlayerChapter(
        artFile: ArtFileDomainModel,
        metadataList: List<ChapterMetadataEntity>
    ): PlayerChapter {
        val metadata = metadataList.find { it.chapterId == artFile.id }
        return PlayerChapter(
            id = artFile.id,
            index = artFile.chapterIndex,
            title = metadata?.title,
            durationInSec = artFile.durationInSeconds,
            isTrial = artFile.fileType.isTrial,
            isPodcastStub = false,
            episodeNumber = artFile.chapterNumber,
            chapterId = artFile.chapterId
        )
    }

    /**
     * Returns null unless progress is AudioSerialProgress with a positive chaptersCount: a count
     * of 0 gives null.
     */
    private fun getAudioSerialTotalEpisodes(book: DetailedBookDomain): Int? {
        val audioSerialProgress = book.progress as? Progress.AudioSerialProgress ?: return null
        return audioSerialProgress.chaptersCount.takeIf { it > 0 }
    }

    /**
     * Returns null when the chapter has no episode number or the book is not a serial. Otherwise
     * it uses the string with the total when the total is known, and the one without it when it is
     * not.
     */
    private fun resolveAudioSerialEpisodeTitle(
        chapter: PlayerChapter,
        book: DetailedBookDomain,
        totalEpisodes: Int?
    ): String? {
        val episodeNumber = chapter.episodeNumber ?: return null
        if (!book.isAudioSerial) return null
        return if (totalEpisodes == null) {
            resourceProvider.getString(
                R.string.audio_serial_player_chapter_fallback_without_count_title,
                episodeNumber.toString()
            )
        } else {
            resourceProvider.getString(
                R.string.audio_serial_player_chapter_fallback_title,
                episodeNumber.toString(),
                totalEpisodes.toString()
            )
        }
    }

    /**
     * Boundary flags compare against the whole serial, while inner flags compare neighbours. For
     * episodes 2, 3 and 6 of 8: episode 2 has a gap before, since 2 > 1. Episode 3 has a gap
     * after, since 6 − 3 > 1. Episode 6 has gaps on both sides, since 6 < 8. A single chapter
     * takes both boundary flags.
     */
    private fun List<PlayerChapter>.withEpisodeGapFlags(
        book: DetailedBookDomain
    ): List<PlayerChapter> {
        val totalEpisodes = getAudioSerialTotalEpisodes(book)
        val hasEpisodesBefore = firstOrNull()?.let { chapter ->
            chapter.episodeNumber?.let { episodeNumber -> episodeNumber > 1 }
        } ?: false
        val hasEpisodesAfter = lastOrNull()?.let { chapter ->
            val episodeNumber = chapter.episodeNumber
            totalEpisodes != null && episodeNumber != null && episodeNumber < totalEpisodes
        } ?: false
        return mapIndexed { index, chapter ->
            val previous = getOrNull(index - 1)
            val next = getOrNull(index + 1)
            chapter.copy(
                hasGapBefore = if (index == 0) hasEpisodesBefore else chapter.isNotAdjacentTo(previous),
                hasGapAfter = if (index == lastIndex) hasEpisodesAfter else chapter.isNotAdjacentTo(next)
            )
        }
    }

    /**
     * A missing episode number on either side never counts as a gap. abs makes the check
     * independent of direction.
     */
    private fun PlayerChapter.isNotAdjacentTo(other: PlayerChapter?): Boolean {
        val currentEpisode = episodeNumber ?: return false
        val otherEpisode = other?.episodeNumber ?: return false
        return abs(otherEpisode - currentEpisode) > 1
    }

    /**
     * Non-serial books use the last local auto bookmark as is. Serials map their bookmark onto the
     * filtered chapters, by chapterId first and by nearest episode number second; null means
     * neither matched.
     */
    private suspend fun resolveListenPosition(
        book: DetailedBookDomain,
        chapters: List<PlayerChapter>
    ): AudioAutoBookmarkDomain? {
        if (!book.isAudioSerial) {
            return audioAutoBookmarkRepository.getLastAutoBookmarkLocal(book.hubId)
        }

        val serialBookmark = getSerialAutoBookmarkLocalUseCase(book.hubId) ?: return null
        val exactChapterIndex = chapters.indexOfFirst { it.chapterId == serialBookmark.chapterId }
        val targetChapterIndex = exactChapterIndex
            .takeIf { it >= 0 }
            ?: indexOfNearestAvailableChapter(chapters, serialBookmark.episodeNumber)
            ?: return null
        val targetChapter = chapters[targetChapterIndex]

        return AudioAutoBookmarkDomain(
            chapterIndex = targetChapterIndex,
            chapterId = targetChapter.chapterId ?: serialBookmark.chapterId,
            artId = book.hubId,
            percent = serialBookmark.percent,
            positionInSeconds = serialBookmark.positionInSeconds.takeIf { exactChapterIndex >= 0 } ?: 0,
            createdAt = serialBookmark.lastUpdatedAt,
            version = serialBookmark.version,
            deviceName = serialBookmark.deviceName,
            episodeNumber = targetChapter.episodeNumber ?: serialBookmark.episodeNumber
        )
    }

    /**
     * Prefers the first chapter with a higher episode number, then the last with a lower one. For
     * a lost episode 5 and episodes 2, 4, 7, 9 this gives index 2, the chapter for episode 7. For
     * a lost episode 10 it gives index 3, the chapter for episode 9. A null episode number gives
     * null.
     */
    private fun indexOfNearestAvailableChapter(
        chapters: List<PlayerChapter>,
        lostEpisodeNumber: Int?
    ): Int? {
        val episodeNumber = lostEpisodeNumber ?: return null
        val nextAvailable = chapters.indexOfFirst { chapter ->
            chapter.episodeNumber?.let { availableEpisodeNumber -> availableEpisodeNumber > episodeNumber } ?: false
        }
        val previousAvailable = chapters.indexOfLast { chapter ->
            chapter.episodeNumber?.let { availableEpisodeNumber -> availableEpisodeNumber < episodeNumber } ?: false
        }
        return nextAvailable.takeIf { it >= 0 } ?: previousAvailable.takeIf { it >= 0 }
    }

    /**
     * Non-trial chapters take their list position as index, while trial chapters keep their
     * art-file chapterIndex. For example, chapters with indices 3, 5 and 8 become 0, 1 and 2.
     */
    private fun List<PlayerChapter>.withPlaylistPositions(): List<PlayerChapter> {
        return mapIndexed { index, chapter ->
            if (chapter.isTrial) {
                chapter
            } else {
                chapter.copy(index = index)
            }
        }
    }

    companion object {
        /**
         * Parsed as the URI of every podcast stub item in toMediaItem.
         */
        private const val PODCAST_STUB_URL = "podcast_stub_url"
        private const val LOG_TAG = "player_x"
    }
}
