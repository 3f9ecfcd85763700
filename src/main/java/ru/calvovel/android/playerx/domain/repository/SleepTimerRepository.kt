/*
 * Sleep timer contract: state and remaining seconds are exposed as StateFlows for observers, while
 * plain functions start, stop, extend or set the countdown.
 */
package ru.calvovel.android.playerx.domain.repository

import kotlinx.coroutines.flow.StateFlow
import ru.calvovel.android.playerx.domain.models.TimerStateType

interface SleepTimerRepository {
    val timerStateFlow: StateFlow<TimerStateType>
    val timeInSecUntilEnd: StateFlow<Long?>
    val timerEndInMillis: Long?
    val selectedTimerDurationInMillis: Long?

    fun startTimer(durationInMilliseconds: Long)
    fun startTimerUntilEndChapter()
    fun stopTimer()
    fun setTimeUntilEnd(timeInSec: Long?)
    fun incrementTimeInTimer(durationInMilliseconds: Long)
}
