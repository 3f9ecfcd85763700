/*
 * Holds a timer's end time, chosen duration, state and seconds left. All of these except the state
 * may be null.
 */
package ru.calvovel.android.playerx.domain.models

data class TimerData(
    val timerEndInMillis: Long?,
    val selectedTimerDurationInMillis: Long?,
    val timerState: TimerStateType,
    val secondsLeft: Long?
) {
    /**
     * True only for UntilEndChapter, whatever the time fields hold.
     */
    val timerUntilEndChapter: Boolean
        get() = timerState == TimerStateType.UntilEndChapter
}
