/*
 * Runs the player's sleep timer. init collects the enabled timer type, and collectLatest cancels
 * the previous handler whenever a new type arrives. For a timed stop, a loop on the IO dispatcher
 * polls the timer end about once per second, publishes the remaining seconds, and pauses the
 * player once the end has passed. For an end-of-chapter stop, two blocks that are given this
 * interactor are launched on the UI dispatcher. stopTimer clears the timer and pauses the player,
 * and the media-item collector calls it too.
 */
package ru.calvovel.android.playerx.services.player.interactors

import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ru.calvovel.android.commons.di.CurrentTimeProvider
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.logger.Logger
import ru.calvovel.android.playerx.domain.models.TimerStateType
import ru.calvovel.android.playerx.domain.usecase.timer.GetTimerDataUseCase
import ru.calvovel.android.playerx.domain.usecase.timer.SetTimeInSecUntilEndUseCase
import ru.calvovel.android.playerx.domain.usecase.timer.StopTimerUseCase
import ru.calvovel.android.playerx.domain.usecase.timer.SubscribeTimerEnabledTimerUseCase
import ru.calvovel.android.playerx.services.player.interactors.base.AbstractPlayerInteractor
import java.util.concurrent.TimeUnit

class PlayerXTimerInteractor(
    internal val getTimerDataUseCase: GetTimerDataUseCase,
    private val stopTimerUseCase: StopTimerUseCase,
    private val subscribeTimerEnabledTimerUseCase: SubscribeTimerEnabledTimerUseCase,
    internal val logger: Logger,
    private val coroutineDispatcherProvider: CoroutineDispatcherProvider,
    internal val currentTimeProvider: CurrentTimeProvider,
    internal val setTimeInSecUntilEndUseCase: SetTimeInSecUntilEndUseCase
) : AbstractPlayerInteractor(coroutineDispatcherProvider, logger) {

    /**
     * These job handles are cancelled by stopWatchers before a new watcher starts. Each one is
     * assigned only when its coroutineScope returns, which is after the launched work has
     * finished.
     */
    private var checkTimerJob: Job? = null
    private var waitChangeTrackJob: Job? = null

    private suspend fun checkTimer() {
        logger.d("player_x", "checkTimer")
        stopWatchers()
        // coroutineScope suspends until the loop ends, so the loop in practice stops when
        // collectLatest in init cancels this call for a newer timer type.
        checkTimerJob = coroutineScope {
            launch(coroutineDispatcherProvider.io()) {
                while (coroutineContext.isActive) {
                    val timerData = getTimerDataUseCase()
                    val timerEnd = timerData.timerEndInMillis
                    // Example: an end time of now + 5500 ms gives restTimer 5500, which is
                    // published as 5 seconds because toSeconds truncates. An end at or before now
                    // pauses the player instead.
                    val restTimer = (timerEnd ?: 0L) - currentTimeProvider.getCurrentTime()
                    if (timerEnd != null && restTimer <= 0) {
                        stopTimer()
                    } else {
                        setTimeInSecUntilEndUseCase(TimeUnit.MILLISECONDS.toSeconds(restTimer))
                    }
                    delay(ACTIVE_TIMER_TIMEOUT_CHECK)
                }
            }
        }
    }

    internal suspend fun stopTimer() {
        // Switches to the UI dispatcher, so the stop use case and player.pause run there whether
        // they are called from the IO polling loop or from a collector.
        withContext(coroutineDispatcherProvider.ui()) {
            stopTimerUseCase()
            player.pause()
        }
    }

    private fun stopWatchers() {
        checkTimerJob?.cancel()
        waitChangeTrackJob?.cancel()
    }

    private suspend fun waitChangeTrackAndStopIfTimerEnabled() {
        logger.d("player_x", "waitChangeTrackAndStopIfTimerEnabled")
        stopWatchers()
        // Both blocks run at the same time, and the scope waits for both of them before it
        // returns.
        waitChangeTrackJob = coroutineScope {
            launch(
                coroutineDispatcherProvider.ui(),
                block = PlayerXTimerInteractorWaitChangeTrackAndStopIfTimerEnabledClosure2x1(this@PlayerXTimerInteractor)
            )
            launch(
                coroutineDispatcherProvider.ui(),
                block = PlayerXTimerInteractorWaitChangeTrackAndStopIfTimerEnabledClosure2x2(this@PlayerXTimerInteractor)
            )
        }
    }

    override suspend fun init() {
        subscribeTimerEnabledTimerUseCase()
            .collectLatest { type ->
                logger.d("player_x", "New enabled timer: $type")
                when (type) {
                    TimerStateType.Disabled -> stopWatchers()
                    TimerStateType.Timer -> checkTimer()
                    TimerStateType.UntilEndChapter -> waitChangeTrackAndStopIfTimerEnabled()
                }
            }
    }

    companion object {
        /**
         * The delay in milliseconds between two checks of the timer.
         */
        private const val ACTIVE_TIMER_TIMEOUT_CHECK = 1000L
    }

}
