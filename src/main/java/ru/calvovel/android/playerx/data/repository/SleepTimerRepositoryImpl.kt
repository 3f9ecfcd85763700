/*
 * Holds sleep-timer state in memory. The end time and chosen duration are plain properties, while
 * the mode and the remaining seconds are state flows. Starting or replacing a timer sets its end
 * to the current time plus the duration. The until-end-chapter mode keeps no end time, and
 * stopping resets everything. Remaining seconds are never computed here and are written only
 * through setTimeUntilEnd or cleared by stopTimer.
 */
package ru.calvovel.android.playerx.data.repository

import kotlinx.coroutines.flow.MutableStateFlow
import ru.calvovel.android.commons.di.CurrentTimeProvider
import ru.calvovel.android.playerx.domain.models.TimerStateType
import ru.calvovel.android.playerx.domain.repository.SleepTimerRepository

class SleepTimerRepositoryImpl(
    private val currentTimeProvider: CurrentTimeProvider,
) : SleepTimerRepository {

    /**
     * Absolute end time, for example a current time of 1_000_000 plus 900_000 gives 1_900_000, and
     * null when disabled or in chapter mode.
     */
    override var timerEndInMillis: Long? = null
    override var selectedTimerDurationInMillis: Long? = null

    override val timerStateFlow = MutableStateFlow<TimerStateType>(TimerStateType.Disabled)
    override val timeInSecUntilEnd = MutableStateFlow<Long?>(null)

    private fun clearTimerData() {
        timerEndInMillis = null
        selectedTimerDurationInMillis = null
    }

    override fun startTimer(durationInMilliseconds: Long) {
        clearTimerData()
        selectedTimerDurationInMillis = durationInMilliseconds
        timerEndInMillis = currentTimeProvider.getCurrentTime() + durationInMilliseconds
        timerStateFlow.value = TimerStateType.Timer
    }

    /**
     * The end is recomputed from the current time rather than added to the old end, and the mode
     * is written only if it changes.
     */
    override fun incrementTimeInTimer(durationInMilliseconds: Long) {
        clearTimerData()
        selectedTimerDurationInMillis = durationInMilliseconds
        timerEndInMillis = currentTimeProvider.getCurrentTime() + durationInMilliseconds
        if (timerStateFlow.value != TimerStateType.Timer) {
            timerStateFlow.value = TimerStateType.Timer
        }
    }

    /**
     * Clears the end and duration but leaves timeInSecUntilEnd as it was.
     */
    override fun startTimerUntilEndChapter() {
        clearTimerData()
        timerStateFlow.value = TimerStateType.UntilEndChapter
    }

    override fun stopTimer() {
        clearTimerData()
        timerStateFlow.value = TimerStateType.Disabled
        timeInSecUntilEnd.value = null
    }

    override fun setTimeUntilEnd(timeInSec: Long?) {
        timeInSecUntilEnd.value = timeInSec
    }
}
