/*
 * Keeps the player in step with the current book in bookPlayerXRepository and starts art-file
 * syncing for audio books. init starts four watchers. Changes in a book's fragment state can
 * reload the full media list. Content positions are passed on the IO dispatcher to another
 * collector. Changes of the book's hubId, and book ids reported with new art files, also go to
 * other collectors. restartArtFilesUpdate cancels the previous sync job before launching an AUTO
 * sync. syncArtFilesBeforeChapterEnd forces a sync once per chapter near its end, with
 * checkedBeforeEndChapterId as the shared state that limits repeats.
 */
package ru.calvovel.android.playerx.services.player.interactors

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.filterNotNull
import ru.calvovel.android.artfiles.domain.GetBookIdWithNewArtFilesUseCase
import ru.calvovel.android.artfiles.syncer.ArtFilesSyncStrategy
import ru.calvovel.android.artfiles.syncer.AudioArtFilesSyncer
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.core.models.book.domain.DetailedBookDomain
import ru.calvovel.android.logger.Logger
import ru.calvovel.android.player.shared.data.datasource.PlayBookDatasource
import ru.calvovel.android.player.shared.domain.models.BookPlayerX
import ru.calvovel.android.player.shared.domain.models.ContentPosition
import ru.calvovel.android.player.shared.domain.repository.BookPlayerXRepository
import ru.calvovel.android.player.shared.playerx.watchContentPosition
import ru.calvovel.android.playerx.domain.repository.BookmarkPlayerXRepository
import ru.calvovel.android.playerx.domain.usecase.CheckLastPositionWithServerScenario
import ru.calvovel.android.playerx.domain.usecase.IsNextChapterNotAvailableUseCase
import ru.calvovel.android.playerx.services.player.interactors.base.AbstractPlayerInteractor

class PlayerXObjectInteractor(
    internal val bookPlayerXRepository: BookPlayerXRepository,
    internal val bookmarkPlayerXRepository: BookmarkPlayerXRepository,
    internal val logger: Logger,
    internal val coroutineDispatcherProvider: CoroutineDispatcherProvider,
    internal val checkLastPositionWithServerScenario: CheckLastPositionWithServerScenario,
    internal val playBookDatasource: PlayBookDatasource,
    private val getBookIdWithNewArtFilesUseCase: GetBookIdWithNewArtFilesUseCase,
    private val audioArtFilesSyncer: AudioArtFilesSyncer,
    private val isNextChapterNotAvailableUseCase: IsNextChapterNotAvailableUseCase,
) : AbstractPlayerInteractor(coroutineDispatcherProvider, logger) {

    /**
     * Holds the job from the latest restartArtFilesUpdate call so the next call can cancel it
     * before starting another.
     */
    private var artFilesUpdateJob: Job? = null
    /**
     * Chapter whose near-end check has already run. It is reset to null once playback leaves the
     * final stretch, so the same chapter can be checked again.
     */
    private var checkedBeforeEndChapterId: Long? = null

    override suspend fun init() {
        startWatchFragmentChange()
        startWatchContentPosition()
        startWatchChangePlayingInNewBook()
        startWatchNewArtFiles()
    }

    private fun startWatchChangePlayingInNewBook() {
        // Emits only when the hubId differs from the previous value, and null counts as a key.
        // Position or state updates within the same book do not reach the collector.
        val newBookIdFlow = bookPlayerXRepository
            .bookPlayerXFlow
            .distinctUntilChangedBy(
                keySelector = { it?.book?.hubId },
            )
        PlayerXObjectInteractorStartWatchChangePlayingInNewBookInlinedMapClosure(newBookIdFlow).observe(
            PlayerXObjectInteractorStartWatchChangePlayingInNewBookClosure3(this),
        )
    }

    private fun startWatchContentPosition() {
        val contentPositionFlow = player.watchContentPosition()
        contentPositionFlow.observe(
            object : FlowCollector<ContentPosition> {
                override suspend fun emit(value: ContentPosition) {
                    // Positions that arrive while no book is loaded are dropped.
                    if (bookPlayerX == null) return
                    withContext(
                        coroutineDispatcherProvider.io(),
                        PlayerXObjectInteractorStartWatchContentPositionClosure1x1(this@PlayerXObjectInteractor, value),
                    )
                }
            },
        )
    }

    private fun startWatchFragmentChange() {
        // Null books are skipped, and only switches between a fragment and a full book pass. The
        // first non-null value always passes.
        bookPlayerXRepository.bookPlayerXFlow.filterNotNull().distinctUntilChangedBy { it.isFragment() }.observe(
            object : FlowCollector<BookPlayerX> {
                override suspend fun emit(value: BookPlayerX) {
                    onFragmentChanged(value)
                }
            },
        )
    }

    private fun startWatchNewArtFiles() {
        getBookIdWithNewArtFilesUseCase().observe(
            PlayerXObjectInteractorStartWatchNewArtFilesClosure(this),
        )
    }

    private suspend fun onFragmentChanged(bookPlayerX: BookPlayerX) {
        // The player is touched only on the ui dispatcher. The repository read moves to IO, and
        // its result is applied back here.
        withContext(coroutineDispatcherProvider.ui()) {
            val isFragment = bookPlayerX.isFragment()
            logger.d("player_x", "onFragmentChanged isFragment = $isFragment")

            val mediaType = player.currentMediaItem?.mediaMetadata?.mediaType
            val currentItemIsFragment = mediaType == 7
            // Reloads only when the player still holds an item with media type 7 but the book is
            // no longer a fragment. The opposite change is left alone.
            if (currentItemIsFragment && !isFragment) {
                val mediaItems = withContext(coroutineDispatcherProvider.io()) {
                    bookPlayerXRepository.getMediaItemList()
                }
                player.setMediaItems(mediaItems)
            }
        }
    }

    internal fun restartArtFilesUpdate(book: DetailedBookDomain) {
        // Books that are not audio are ignored, and any running job keeps going.
        if (book.isAnyAudio) {
            artFilesUpdateJob?.cancel()
            artFilesUpdateJob = scope.launch(coroutineDispatcherProvider.io()) {
                audioArtFilesSyncer.sync(book.hubId, ArtFilesSyncStrategy.AUTO)
            }
        }
    }

    private suspend fun syncArtFilesOnceForChapter(
        book: DetailedBookDomain,
        chapterId: Long,
    ) {
        // Sync only once per chapter
        if (checkedBeforeEndChapterId == null || checkedBeforeEndChapterId != chapterId) {
            checkedBeforeEndChapterId = chapterId
        } else {
            return
        }

        val needsSync = isNextChapterNotAvailableUseCase(book.hubId, chapterId)
        if (needsSync) {
            logger.d("player_x", "Next chapter is not available, syncing art files of $chapterId")
            audioArtFilesSyncer.sync(book.hubId, ArtFilesSyncStrategy.FORCE)
        }
    }

    private fun isNearChapterEnd(contentPosition: ContentPosition): Boolean {
        // A zero or negative duration never counts as near the end.
        if (contentPosition.durationInMillis <= 0) return false
        // For example, duration 600000 and position 575000 leave 25000, which is at most 30000, so
        // this is true. Position 560000 leaves 40000, so it is false. A position past the duration
        // gives a negative value, which also counts.
        val remaining = contentPosition.durationInMillis - contentPosition.positionInMillis
        return remaining <= SYNC_BEFORE_CHAPTER_END_MILLIS
    }

    private companion object {
        const val SYNC_BEFORE_CHAPTER_END_MILLIS: Long = 30000
    }

    /**
     * Reads the flow's current value directly and is null when no book is set.
     */
    val bookPlayerX: BookPlayerX?
        get() = bookPlayerXRepository.bookPlayerXFlow.value

    internal suspend fun syncArtFilesBeforeChapterEnd(contentPosition: ContentPosition) {
        // Returns early when there is no book, no chapter id or the book is not an audio serial.
        // None of these cases change checkedBeforeEndChapterId.
        val book = bookPlayerX?.book ?: return
        val chapterId = contentPosition.chapterId ?: return
        if (!book.isAudioSerial) return

        if (isNearChapterEnd(contentPosition)) {
            syncArtFilesOnceForChapter(book, chapterId)
        } else {
            // Reset check when not in proximity to chapter end
            checkedBeforeEndChapterId = null
        }
    }
}
