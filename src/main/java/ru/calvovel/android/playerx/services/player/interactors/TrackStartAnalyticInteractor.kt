/*
 * Reports analytics for player starts, pauses and failures. When playback begins, it ends
 * startup-time tracking as a success and sends a success event with speed, sleep timer, progress
 * and how playback was last interrupted. Every collected player error state ends startup tracking
 * as a failure, and real errors also send a failure event. The private previousState records
 * whether a start follows a first play or a pause; a book change resets it, and
 * resolvePreviousState combines it with the shared after-escape flag. init must run before the
 * book and error observers exist.
 */
package ru.calvovel.android.playerx.services.player.interactors

import java.util.Locale
import java.util.concurrent.TimeUnit

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.logger.Logger
import ru.calvovel.android.player.shared.domain.repository.BookPlayerXRepository
import ru.calvovel.android.player.shared.domain.usecase.GetPlayerXDataUseCase
import ru.calvovel.android.player.shared.playerx.PlayerErrorWrapper
import ru.calvovel.android.player.shared.playerx.watchPlayerError
import ru.calvovel.android.player.shared.startplayingtracking.domain.repoitory.PlayerStartAfterEscRepository
import ru.calvovel.android.player.shared.startplayingtracking.domain.scenario.StopTrackingStartupTimeScenario
import ru.calvovel.android.player.shared.startplayingtracking.domain.usecases.GetPlayerClickSourceUseCase
import ru.calvovel.android.player.shared.startplayingtracking.startfailtracker.PlayerStartOrPlayerFailTracker
import ru.calvovel.android.player.shared.startplayingtracking.startfailtracker.PreviousState
import ru.calvovel.android.player.shared.startplayingtracking.startfailtracker.StartFailData
import ru.calvovel.android.playerx.domain.usecase.timer.GetTimerDataUseCase
import ru.calvovel.android.playerx.services.player.interactors.base.AbstractPlayerInteractor

class TrackStartAnalyticInteractor(
    private val coroutineDispatcherProvider: CoroutineDispatcherProvider,
    internal val stopTrackingStartupTimeScenario: StopTrackingStartupTimeScenario,
    private val getTimerDataUseCase: GetTimerDataUseCase,
    internal val playerStartOrPlayerFailTracker: PlayerStartOrPlayerFailTracker,
    private val getPlayerXDataUseCase: GetPlayerXDataUseCase,
    private val playerXBookRepository: BookPlayerXRepository,
    private val playerStartAfterEscRepository: PlayerStartAfterEscRepository,
    internal val getPlayerClickSourceUseCase: GetPlayerClickSourceUseCase,
    logger: Logger
) : AbstractPlayerInteractor(coroutineDispatcherProvider, logger) {

    /**
     * Set to AFTER_PAUSE whenever playback stops and back to FIRST_PLAY only on a book change, so
     * it stays AFTER_PAUSE across later resumes; it is never set to AFTER_ESC itself.
     */
    private var previousState: PreviousState = PreviousState.FIRST_PLAY

    internal suspend fun stopTrackingStartup(
        success: Boolean
    ) {
        // The current media item is read on the UI dispatcher. The closure, given this interactor,
        // that item and the success flag, then runs as the block on the IO dispatcher.
        withContext(coroutineDispatcherProvider.ui()) {
            val mediaItem = player.currentMediaItem
            withContext(
                coroutineDispatcherProvider.io(),
                TrackStartAnalyticInteractorStopTrackingStartupClosure2x1(
                    this@TrackStartAnalyticInteractor,
                    mediaItem,
                    success
                )
            )
        }
    }

    override suspend fun init() {
        // Registered before the error collection, because collectLatest suspends for as long as
        // the error flow runs and nothing after it would execute.
        observeChangingBookInPlayer()
        withContext(coroutineDispatcherProvider.ui()) {
            // Every emitted player error state ends the startup tracking; only real errors are reported
            player.watchPlayerError().collectLatest {
                when (it) {
                    is PlayerErrorWrapper.Error -> {
                        // Progress is read when the error arrives; a missing player data falls
                        // back to 0.
                        val totalProgressInSec = getPlayerXDataUseCase()?.totalProgressInSec ?: 0L
                        playerStartOrPlayerFailTracker.track(
                            StartFailData(
                                isSuccess = false,
                                errorCodeName = it.exception.errorCodeName,
                                speed = getFormattedSpeed(),
                                sleepTimerData = getTimerData(),
                                currentContentPosition = totalProgressInSec,
                                previousState = resolvePreviousState(),
                                playerClickSource = getPlayerClickSourceUseCase()
                            )
                        )
                    }
                    // Retry sends no failure event but still falls through to stop startup
                    // tracking as failed.
                    PlayerErrorWrapper.Retry -> Unit
                }
                stopTrackingStartup(
                    success = false,
                )
            }
        }
    }

    private fun observeChangingBookInPlayer() {
        playerXBookRepository.bookPlayerXFlow.observeHistory { history ->
            if (history.current != history.previous) {
                previousState = PreviousState.FIRST_PLAY
            }
            playerStartAfterEscRepository.playerStartAfterEsc = false
        }
    }

    internal fun getTimerData(): String? {
        val timerData = getTimerDataUseCase()
        // The end-of-chapter mode wins over a duration; a 90000 ms timer gives "90", and no timer
        // gives null.
        return if (timerData.timerUntilEndChapter) {
            "End of chapter"
        } else if (timerData.selectedTimerDurationInMillis != null) {
            // toSeconds truncates, so 1500 ms is reported as "1".
            TimeUnit.MILLISECONDS.toSeconds(timerData.selectedTimerDurationInMillis!!).toString()
        } else {
            null
        }
    }

    /**
     * Locale.US keeps a dot separator whatever the device locale, so speed 1.5 becomes "1.50".
     */
    private fun getFormattedSpeed() =
        String.format(Locale.US, "%.2f", player.playbackParameters.speed)

    override fun onIsPlayingChanged(isPlaying: Boolean) {
        // Both actions are launched on the scope with the UI dispatcher and are not awaited, so
        // their relative order is not guaranteed.
        if (isPlaying) {
            onStartPlaying()
            onPlayerStart()
        } else {
            previousState = PreviousState.AFTER_PAUSE
            // With Media3 semantics, playWhenReady being false means a requested pause; stops from
            // buffering or reaching the end leave it true and send no pause event.
            if (!player.playWhenReady) {
                playerStartOrPlayerFailTracker.trackPlayerPause(
                    playerClickSource = getPlayerClickSourceUseCase()
                )
            }
        }
    }

    private fun onPlayerStart() {
        scope.launch(coroutineDispatcherProvider.ui()) {
            // Resolved first because it may clear the shared after-escape flag, which makes
            // AFTER_ESC count for only one start.
            val previousState = resolvePreviousState()
            val progressInSec = getPlayerXDataUseCase()?.totalProgressInSec ?: 0L
            val speedInFormat = getFormattedSpeed()
            val timerData = getTimerData()
            playerStartOrPlayerFailTracker.track(
                StartFailData(
                    isSuccess = true,
                    speed = speedInFormat,
                    sleepTimerData = timerData,
                    currentContentPosition = progressInSec,
                    previousState = previousState,
                    playerClickSource = getPlayerClickSourceUseCase()
                )
            )
        }
    }

    // A start after a pause that followed leaving the player is reported once as AFTER_ESC
    internal fun resolvePreviousState(): PreviousState {
        // Example: after a pause with the flag set, the first call returns AFTER_ESC and clears
        // the flag, and a second start without a new pause returns AFTER_PAUSE.
        return when {
            previousState == PreviousState.AFTER_PAUSE && playerStartAfterEscRepository.playerStartAfterEsc -> {
                playerStartAfterEscRepository.playerStartAfterEsc = false
                PreviousState.AFTER_ESC
            }
            previousState == PreviousState.AFTER_PAUSE -> {
                PreviousState.AFTER_PAUSE
            }
            else -> previousState
        }
    }

    private fun onStartPlaying() {
        // Marks startup as successful on every transition to playing, not only the first after a
        // new book.
        scope.launch(coroutineDispatcherProvider.ui()) {
            stopTrackingStartup(
                success = true
            )
        }
    }
}
