/*
 * Turns player events into listening progress reports for the current book. After init(), one
 * subscription reacts to book changes by setting book info, a start position and a fresh read goal
 * timer. Another fires every delayTrackProgress ms to report progress and try a server sync. Seeks
 * and chapter jumps report progress up to the point left before the jump, then move the start
 * position to the new place. Play state changes start or stop selveNixTimer, whose reached minutes
 * go to analytics.
 */
package ru.calvovel.android.playerx.services.player.interactors

import androidx.media3.common.Player
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import ru.calvovel.android.core.di.app.AppConfigurationProvider
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.core.extentions.History
import ru.calvovel.android.core.models.analytic.getArtType
import ru.calvovel.android.core.models.analytic.getArtTypeWithPdf
import ru.calvovel.android.core.models.book.domain.DetailedBookDomain
import ru.calvovel.android.core.preferences.LTPreferences
import ru.calvovel.android.logger.Logger
import ru.calvovel.android.player.shared.domain.models.BookPlayerX
import ru.calvovel.android.player.shared.domain.models.ContentPosition
import ru.calvovel.android.player.shared.domain.repository.BookPlayerXRepository
import ru.calvovel.android.player.shared.domain.repository.PlayerXDataRepository
import ru.calvovel.android.player.shared.playerx.watchContentPosition
import ru.calvovel.android.playerx.analytics.player.PlayerAnalytics
import ru.calvovel.android.playerx.services.player.interactors.base.AbstractPlayerInteractor
import ru.calvovel.android.playerx.timetracking.ProgressTracker
import ru.calvovel.android.shared.selvenix.domain.SelveNixTimer

private const val PAUSE_BETWEEN_ATTEMPTS = 50L

/**
 * Tracks listening progress of the played book, syncs it with the server and runs the read goal timer.
 * @param progressTracker -- receives book info and listening progress
 * @param playerXDataRepository -- contains information about the current playing data
 * @param bookPlayerXRepository -- contains and handles information about played book
 * @param coroutineDispatcherProvider -- provides coroutine dispatchers
 * @param playerAnalytics -- calls analytics events
 * @param ltPreferences -- debug timeout settings
 * @param appConfigurationProvider -- build type information
 * @param selveNixTimer -- counts listening time for the read goal
 */
class ProgressTrackerInteractor(
    internal val progressTracker: ProgressTracker,
    internal val playerXDataRepository: PlayerXDataRepository,
    private val bookPlayerXRepository: BookPlayerXRepository,
    private val coroutineDispatcherProvider: CoroutineDispatcherProvider,
    private val playerAnalytics: PlayerAnalytics,
    private val ltPreferences: LTPreferences,
    private val appConfigurationProvider: AppConfigurationProvider,
    private val selveNixTimer: SelveNixTimer,
    logger: Logger,
    ) : AbstractPlayerInteractor(coroutineDispatcherProvider, logger) {
    /**
     * Interval in milliseconds between periodic progress reports, fixed once in init.
     */
    private val delayTrackProgress: Long

    companion object {
        /** Delay in seconds between sending listening progress */
        private const val DELAY_TRACK_PROGRESS: Long = 30
    }

    init {
        // Test mode reads the interval in seconds from preferences, default 30; otherwise it is 30
        // s, so 30 becomes 30_000 ms.
        delayTrackProgress = if(isTestMode()) {
            TimeUnit.SECONDS.toMillis(ltPreferences.getLong("PREF_ANALYTICS_TIMEOUT_FOR_READ_REPORT",
                DELAY_TRACK_PROGRESS))
        } else {
            TimeUnit.SECONDS.toMillis(DELAY_TRACK_PROGRESS)
        }
    }

    /** Starts the read goal timer for the book and reports reached goals to analytics */
    private fun initSelveNixTimer(book:DetailedBookDomain){
        // Called anew for each book so the callback captures that book's hub id and art type; the
        // timer runs in this interactor's scope.
        selveNixTimer.init(scope, { minutes ->
            playerAnalytics.trackSelveNix(book.hubId, minutes, book.getArtTypeWithPdf())
        })
    }

    /**
     * True only for debuggable builds that also have the short-timeout flag on, so release builds
     * always use the default interval.
     */
    private fun isTestMode(): Boolean =
        appConfigurationProvider.buildType().isDebuggable && ltPreferences.getBoolean(
            "PREF_ANALYTICS_SET_SHORT_TIMEOUT_FOR_READ_REPORT",
               false
            )


    internal suspend fun onBookChanged(item: History<BookPlayerX?>) {
        // Acts only when the hub id or the ownership type differs from the previous value; a
        // re-emitted identical book is ignored.
        if (item.current?.book?.hubId != item.previous?.book?.hubId
            || item.current?.readReportOwnerShipType != item.previous?.readReportOwnerShipType) {
            // With no current book, book info is left untouched and only the start position is
            // refreshed.
            item.current?.let {
                val bookHubId = it.book.hubId
                val isDraft = it.isDraft()
                val isPodcast = it.book.isAnyPodcast
                progressTracker.setBookInfo(
                    readReportOwnerShipType = it.readReportOwnerShipType,
                    bookId = bookHubId,
                    isDraft = isDraft,
                    isAnyPodcast = isPodcast,
                    totalLength = it.totalDurationInSec.toInt()
                )
                // Stopping first ends the previous book's counting before the timer is
                // reinitialized for the new book.
                selveNixTimer.stop()
                initSelveNixTimer(it.book)
            }
            setStartListeningPosition()
        }
    }

    /** Tracks progress up to the position left in the previous chapter */
    private fun onChapterChange(oldPosition: Player.PositionInfo) {
        // Progress at the moment of leaving is getTotalDurationInSecUntilChapter for the old index
        // plus whole seconds into it, e.g. 900 and 45_500 ms give 945; seekedSeconds is 0 because
        // this already points before the jump.
        scope.launch(coroutineDispatcherProvider.ui()) {
            playerXDataRepository.getCurrentDataPlayer()?.let { data ->
                onSeek(
                    seekedSeconds = 0,
                    totalProgressOverride = data.getTotalDurationInSecUntilChapter(oldPosition.mediaItemIndex) + TimeUnit.MILLISECONDS.toSeconds(oldPosition.contentPositionMs),
                    chapterIndexOverride = oldPosition.mediaItemIndex
                )
            }
        }
    }

    /** Tracks progress before a position break and resets the start listening position */
    private fun onSeek(seekedSeconds: Int, totalProgressOverride: Long? = null, chapterIndexOverride: Int? = null) {
        scope.launch(coroutineDispatcherProvider.ui()) {
            // Net effect of both branches: if the player is playing while playWhenReady is false,
            // the coroutine returns without reporting or moving the start; in every other state it
            // reports when a start exists.
            if (player.isPlaying || (player.playWhenReady)) {
                if (!player.playWhenReady) {
                    return@launch
                }
                // Reports only once a positive start position has been set; the no-book path sets
                // -1.
                if (progressTracker.positionStart > 0) {
                    trackListeningProgress(
                        seekedSecond = seekedSeconds,
                        totalProgressOverride = totalProgressOverride,
                        chapterIndexOverride = chapterIndexOverride
                    )
                }
            } else {
                if (progressTracker.positionStart > 0) {
                    trackListeningProgress(
                        seekedSecond = seekedSeconds,
                        totalProgressOverride = totalProgressOverride,
                        chapterIndexOverride = chapterIndexOverride
                    )
                }
            }
            // The post-seek progress becomes the start of the next listened stretch.
            setStartListeningPosition()
        }
    }

    private suspend fun setStartListeningPosition() {
        playerXDataRepository.getCurrentDataPlayer()?.let { data ->
            if (data.totalProgressInSec >= 0) {
                progressTracker.setStartListeningPosition(data.totalProgressInSec.toInt())
            }
        }
    }

    private fun subscribeOnNewBook() {
        // The closure receives History values of the book flow, waits for valid player data and
        // then calls onBookChanged or clears the book info.
        bookPlayerXRepository.bookPlayerXFlow.observeHistory(ProgressTrackerInteractorSubscribeOnNewBookClosure(this))
    }

    private fun subscribeOnProgress() {
        // Positions arrive at the delayTrackProgress interval; negative positions are skipped.
        player.watchContentPosition(delayTrackProgress).observe(object : FlowCollector<ContentPosition> {
            override suspend fun emit(value: ContentPosition) {
                if (value.positionInSec >= 0) {
                    trackAndSync()
                }
            }
        })
    }

    private fun trackAndSync() {
        // Runs on the scope's default dispatcher; the local report finishes before the server sync
        // is attempted.
        scope.launch {
            trackListeningProgress()
            progressTracker.trySyncWithServer()
        }
    }

    private fun trackBookFinished() {
        // Sends the finished event only when a book is present and its completeStatusWithSyncState
        // is not 1.
        val bookFlow = bookPlayerXRepository.bookPlayerXFlow.value ?: return
        if (bookPlayerXRepository.bookPlayerXFlow.value?.book?.completeStatusWithSyncState == 1) {
            return
        }
        playerAnalytics.trackAudioBookFinished(artType = bookFlow.book.getArtType(), bookId = bookFlow.book.hubId)
    }

    private suspend fun trackListeningProgress(
        seekedSecond: Int = 0,
        totalProgressOverride: Long? = null,
        chapterIndexOverride: Int? = null
    ) {
        playerXDataRepository.getCurrentDataPlayer()?.let { data ->
            if (data.bookPlayerX.isFragment() && data.totalDurationInSec > 0) {
                progressTracker.setBookInfo(
                    readReportOwnerShipType = data.bookPlayerX.readReportOwnerShipType,
                    bookId = data.bookPlayerX.book.hubId,
                    isDraft = data.bookPlayerX.isDraft(),
                    isAnyPodcast = data.bookPlayerX.book.isAnyPodcast,
                    totalLength = data.totalDurationInSec.toInt()
                )
            }
            // A chapter-change override wins over the repository value; negative progress aborts
            // without a report.
            val totalProgress = totalProgressOverride ?: data.totalProgressInSec
            if (totalProgress < 0) return
            // Subtracting the seek gives the position before the jump: at 100 s a 30 s forward
            // seek leaves 130 - 30 = 100, a 20 s back seek leaves 80 - (-20) = 100.
            progressTracker.trackListeningProgress(
                currentPosition = totalProgress.toInt() - seekedSecond,
                playerSpeed = data.playerSpeed,
                chapterIndex = chapterIndexOverride ?: data.currentChapter.index
            )
        }
    }

    /**
     * Without this call neither book info nor periodic reports are produced; the book subscription
     * is set up first.
     */
    override suspend fun init() {
        subscribeOnNewBook()
        subscribeOnProgress()
    }



    override fun onIsPlayingChanged(isPlaying: Boolean) {
        if (isPlaying) {
            selveNixTimer.start()
        } else {
            selveNixTimer.stop()
        }
    }

    override fun onPlaybackStateChanged(playbackState: Int) {
        // Idle or ended flushes the pending stretch and tries a sync, if a start position is set.
        if (playbackState == Player.STATE_IDLE || playbackState == Player.STATE_ENDED) {
            if (progressTracker.positionStart > 0) {
                trackAndSync()
            }
        }
        // Requires loaded items so that an ended empty playlist is not reported as a finished
        // book.
        if (playbackState == Player.STATE_ENDED && player.mediaItemCount > 0) {
            trackBookFinished()
        }
    }

    override fun onPositionDiscontinuity(
        oldPosition: Player.PositionInfo,
        newPosition: Player.PositionInfo,
        reason: Int
    ) {
        if (reason == Player.DISCONTINUITY_REASON_SEEK) {
            val seek = newPosition.contentPositionMs - oldPosition.contentPositionMs
            // A different media item index is a chapter jump, reported from the old chapter's
            // position; otherwise the millisecond delta is truncated toward zero, so 2_900 ms
            // gives 2 and -2_900 ms gives -2.
            if (oldPosition.mediaItemIndex != newPosition.mediaItemIndex) {
                onChapterChange(oldPosition)
            } else {
                val seekTime = TimeUnit.MILLISECONDS.toSeconds(seek)
                onSeek(seekedSeconds = seekTime.toInt())
            }
        }
    }
}
