/*
 * Records the player's current listening position as an auto bookmark and keeps the cached book
 * info in step with it. Both public setters go through processListenPosition, which drops empty
 * starts and fragment books and then, on the IO dispatcher, sends audio serials to
 * saveSerialListenPosition and other books to saveAudioListenPosition. Each save path writes
 * locally, refreshes read percent and cached book info through updateBookObjects, and syncs
 * remotely only when asked. Two version maps, kept current by collectors started in init, supply
 * the version stamped on each new bookmark.
 */
package ru.calvovel.android.playerx.data.repository

import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import ru.calvovel.android.audiobookmark.domain.repository.AudioAutoBookmarkRepository
import ru.calvovel.android.audioserialbookmark.domain.models.AudioSerialAutoBookmarkDomain
import ru.calvovel.android.audioserialbookmark.domain.usecase.GetSerialAutoBookmarkVersionsFlowUseCase
import ru.calvovel.android.audioserialbookmark.domain.usecase.SaveSerialAutoBookmarkLocalUseCase
import ru.calvovel.android.audioserialbookmark.domain.usecase.SyncSerialAutoBookmarksUseCase
import ru.calvovel.android.bookcompletestatus.domain.usecase.SetReadPercentUseCase
import ru.calvovel.android.bookinfo.domain.repository.BookInfoRepository
import ru.calvovel.android.commons.di.ApplicationScopeProvider
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.core.models.book.Progress
import ru.calvovel.android.core.models.book.domain.AudioAutoBookmarkDomain
import ru.calvovel.android.logger.Logger
import ru.calvovel.android.player.shared.domain.models.ContentPosition
import ru.calvovel.android.player.shared.domain.models.DataPlayerX
import ru.calvovel.android.player.shared.domain.repository.PlayerXDataRepository
import ru.calvovel.android.playerx.domain.repository.BookmarkPlayerXRepository

class BookmarkPlayerXRepositoryImpl constructor(
    private val setReadPercentUseCase: SetReadPercentUseCase,
    private val logger: Logger,
    private val bookInfoRepository: BookInfoRepository,
    private val autoBookmarkRepository: AudioAutoBookmarkRepository,
    private val playerXDataRepository: PlayerXDataRepository,
    private val coroutineDispatcherProvider: CoroutineDispatcherProvider,
    private val saveSerialAutoBookmarkLocalUseCase: SaveSerialAutoBookmarkLocalUseCase,
    private val syncSerialAutoBookmarksUseCase: SyncSerialAutoBookmarksUseCase,
    getSerialAutoBookmarkVersionsFlowUseCase: GetSerialAutoBookmarkVersionsFlowUseCase,
    applicationScopeProvider: ApplicationScopeProvider
) : BookmarkPlayerXRepository {

    /**
     * Looked up by book hubId when building an audio bookmark; a book with no entry yields a null
     * version.
     */
    internal val localCacheBookIdToBookPositionVersion = mutableMapOf<Long, Long>()
    /**
     * Version per serial hubId, used for both the serial bookmark and its mirrored audio bookmark;
     * values may themselves be null.
     */
    internal val localCacheSerialArtIdToVersion = mutableMapOf<Long, Long?>()

    /**
     * The collectors run in the application scope, so they outlive any player session; they start
     * asynchronously, so a save made before their first emission finds empty maps and stamps a
     * null version.
     */
    init {
        // Keep the local bookmark version caches updated from stored bookmarks
        applicationScopeProvider.applicationScope.launch(coroutineDispatcherProvider.io()) {
            autoBookmarkRepository.getFlowOfLocalMapPositions().collect(
                BookmarkPlayerXRepositoryImplClosure1x1(this@BookmarkPlayerXRepositoryImpl)
            )
        }
        // The second collector is passed as the launch block directly rather than wrapped in a
        // lambda.
        applicationScopeProvider.applicationScope.launch(
            coroutineDispatcherProvider.io(),
            block = BookmarkPlayerXRepositoryImplClosure2(getSerialAutoBookmarkVersionsFlowUseCase, this)
        )
    }

    /**
     * Uses <= so a negative position also counts: position 0 at chapter 0 is ignored, but position
     * 0 at chapter 2 is still saved.
     */
    internal suspend fun processListenPosition(contentPosition: ContentPosition, sync: Boolean) {
        if (contentPosition.positionInSec <= 0 && contentPosition.index == 0) {
            logger.d("player_x", "ContentPosition was 0 and chapter was 0. Ignore auto bookmark")
            return
        }
        withContext(coroutineDispatcherProvider.io()) {
            logger.d("player_x", "Start set listen position $contentPosition")
            // With no current player data the call ends quietly and nothing is saved.
            val dataPlayerX = playerXDataRepository.getCurrentDataPlayer() ?: return@withContext
            val bookInfo = dataPlayerX.bookPlayerX

            if (bookInfo.isFragment()) {
                logger.d("player_x", "Listen position have not save. Because is fragment")
                return@withContext
            }

            if (bookInfo.book.isAudioSerial) {
                saveSerialListenPosition(dataPlayerX, sync)
            } else {
                saveAudioListenPosition(contentPosition, dataPlayerX, sync)
            }
        }
    }

    /**
     * Steps run in order: local write, then cache refresh, then the remote sync only when sync is
     * true; sync is keyed by contentPosition.bookId while the bookmark itself uses book.hubId.
     */
    private suspend fun saveAudioListenPosition(
        contentPosition: ContentPosition,
        dataPlayerX: DataPlayerX,
        sync: Boolean
    ) {
        val book = dataPlayerX.bookPlayerX.book
        val listenPosition = AudioAutoBookmarkDomain(
            chapterIndex = contentPosition.index,
            artId = book.hubId,
            positionInSeconds = contentPosition.positionInSec.toInt(),
            percent = dataPlayerX.listenPercent.toFloat(),
            version = localCacheBookIdToBookPositionVersion[book.hubId],
            deviceName = null
        )
        autoBookmarkRepository.saveBookmarkLocal(listenPosition)
        updateBookObjects(dataPlayerX, listenPosition)
        if (!sync) return
        autoBookmarkRepository.syncBookmarks(contentPosition.bookId)
    }

    /**
     * Unlike the audio path, position and index come from dataPlayerX.currentChapter rather than
     * the passed ContentPosition.
     */
    private suspend fun saveSerialListenPosition(
        dataPlayerX: DataPlayerX,
        sync: Boolean
    ) {
        val currentChapter = dataPlayerX.currentChapter
        // A chapter without an id cannot be bookmarked, so the whole save, cache refresh and sync
        // included, is skipped.
        val chapterId = currentChapter.chapterId ?: run {
            logger.d("player_x", "Serial listen position have not save. Because chapterId is null")
            return
        }
        val book = dataPlayerX.bookPlayerX.book

        val serialListenPosition = AudioSerialAutoBookmarkDomain(
            chapterId = chapterId,
            artId = book.hubId,
            percent = dataPlayerX.listenPercent.toFloat(),
            positionInSeconds = currentChapter.positionInSec.toInt(),
            version = localCacheSerialArtIdToVersion[book.hubId],
            deviceName = null,
            episodeNumber = currentChapter.episodeNumber
        )

        saveSerialAutoBookmarkLocalUseCase(serialListenPosition)

        // This mirrored audio bookmark is never written through autoBookmarkRepository; it only
        // feeds updateBookObjects so the cached book shows the serial position.
        val listenPosition = AudioAutoBookmarkDomain(
            chapterIndex = currentChapter.index,
            chapterId = chapterId,
            artId = book.hubId,
            percent = dataPlayerX.listenPercent.toFloat(),
            positionInSeconds = currentChapter.positionInSec.toInt(),
            version = localCacheSerialArtIdToVersion[book.hubId],
            deviceName = null,
            episodeNumber = currentChapter.episodeNumber
        )

        updateBookObjects(dataPlayerX, listenPosition)
        if (!sync) return
        syncSerialAutoBookmarksUseCase(book.hubId)
    }

    /**
     * Replaces the cached book with a copy carrying the new position and percent. The episode
     * number reaches setReadPercentUseCase only for serials: a plain book whose bookmark has
     * episode 3 passes null.
     */
    internal suspend fun updateBookObjects(dataPlayerX: DataPlayerX, listenPosition: AudioAutoBookmarkDomain) {
        val book = dataPlayerX.bookPlayerX.book
        setReadPercentUseCase.invoke(
            bookId = book.hubId,
            progressPercents = dataPlayerX.listenPercent,
            episodeNumber = listenPosition.episodeNumber?.toLong().takeIf { book.isAudioSerial }
        )

        val bookInfoMiniBookDomain = book.castToMiniBookDomain()
        // Only AudioSerialProgress gets the last-read chapter id and number; any other progress
        // type is kept unchanged.
        val updatedProgress =
            (bookInfoMiniBookDomain.progress as? Progress.AudioSerialProgress)?.copy(
                serialLastReadChapterId = listenPosition.chapterId,
                serialLastReadChapterNumber = listenPosition.episodeNumber?.toLong()
            ) ?: bookInfoMiniBookDomain.progress
        bookInfoRepository.addToCache(
            book.copy(
                miniBookDomain = bookInfoMiniBookDomain.copy(
                    listenPosition = listenPosition,
                    readPercent = dataPlayerX.listenPercent,
                    progress = updatedProgress,
                )
            )
        )
    }

    /**
     * Saves locally and refreshes caches without a remote sync.
     */
    override suspend fun setListenPosition(contentPosition: ContentPosition) {
        processListenPosition(contentPosition, false)
    }

    /**
     * Same as setListenPosition, but also runs the remote bookmark sync after the local save.
     */
    override suspend fun setListenPositionAndSync(contentPosition: ContentPosition) {
        processListenPosition(contentPosition, true)
    }
}
